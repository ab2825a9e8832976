/*
 * Single-method contract that SelectBuilderImpl implements; trySelect's Boolean reports whether
 * selection took place.
 */
package app.coroutines.select

internal interface SelectInstance<R> {
    fun trySelect(clauseObject: Any?, result: Any?): Boolean
}
