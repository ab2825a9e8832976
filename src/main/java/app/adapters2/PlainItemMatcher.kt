/*
 * Matcher that accepts only PlainItem instances, without reading the list or the position.
 */
package app.adapters2

object PlainItemMatcher : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(o: Any?, list: List<Any>, pos: Int): Boolean {
        return o is PlainItem
    }
}
