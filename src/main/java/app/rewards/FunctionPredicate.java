/*
 * Adapts a Kotlin Function1 built from a RemovalCondition to java.util.function.Predicate by
 * casting and unboxing its Boolean result.
 */
package app.rewards;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {

    public final Function1 function;

    public FunctionPredicate(RemovalCondition function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object t) {
        return (Boolean) function.invoke(t);
    }
}
