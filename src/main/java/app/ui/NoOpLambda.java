/*
 * A zero-argument function that does nothing and returns Unit.INSTANCE, for places that need a
 * callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpLambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
