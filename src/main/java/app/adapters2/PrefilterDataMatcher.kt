/*
 * Returns true only for EmptyDelegateHookA items and ignores the list and position arguments.
 */
package app.adapters2

object PrefilterDataMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, p2: List<Any?>, p3: Int): Boolean =
        item is EmptyDelegateHookA
}
