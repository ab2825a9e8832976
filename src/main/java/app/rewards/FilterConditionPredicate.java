/*
 * Adapts a Kotlin Function1 built from a FilterCondition to java.util.function.Predicate by
 * casting and unboxing its Boolean result.
 */
package app.rewards;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FilterConditionPredicate implements Predicate {

    public final Function1 function;

    public FilterConditionPredicate(FilterCondition function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object t) {
        return (Boolean) function.invoke(t);
    }
}
