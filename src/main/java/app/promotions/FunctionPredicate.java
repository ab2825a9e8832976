/*
 * Adapts a Kotlin one-argument function to a Java Predicate, unboxing the Boolean it returns as
 * the test result.
 */
package app.promotions;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {

    public final Function1 function;

    public FunctionPredicate(TabMatchPredicate function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        return (Boolean) function.invoke(obj);
    }
}
