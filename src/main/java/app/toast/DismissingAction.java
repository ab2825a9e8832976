/*
 * Wraps another no-argument function and runs it on each invoke. It always returns Unit, dropping
 * whatever the wrapped function returned.
 */
package app.toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissingAction implements Function0 {

    public final Function0 action;

    public DismissingAction(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
