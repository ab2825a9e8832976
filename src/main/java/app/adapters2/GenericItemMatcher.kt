/*
 * Matcher that accepts only AutoLoginItem values; the list and position are ignored.
 */
package app.adapters2

object GenericItemMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(value: Any, items: List<Any>, position: Int) = value is AutoLoginItem
}
