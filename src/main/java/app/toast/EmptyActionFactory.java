/*
 * A no-op action: invoking it does nothing and returns Unit every time.
 */
package app.toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyActionFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
