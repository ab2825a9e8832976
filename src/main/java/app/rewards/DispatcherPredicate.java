/*
 * Adapts a Kotlin Function1 backed by a ListCallbackDispatcher to java.util.function.Predicate,
 * unboxing its Boolean result.
 */
package app.rewards;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

import app.authorization.registration.ListCallbackDispatcher;

public final class DispatcherPredicate implements Predicate {

    public final Function1 function;

    public DispatcherPredicate(ListCallbackDispatcher function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object t) {
        // A null result from the function would throw NullPointerException when unboxed.
        return (Boolean) function.invoke(t);
    }
}
