/*
 * Returns true only when the item is an EmptySubscriptionsItem.
 */
package app.subscription.delegates

object EmptyStateMatcher : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(i: Any?, list: List<Any>, s: Int): Boolean {
        return i is EmptySubscriptionsItem
    }
}
