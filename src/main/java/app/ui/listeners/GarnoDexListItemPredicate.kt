/*
 * Matches GarnoDexListItem entries by type, ignoring the payload list and position.
 */
package app.ui.listeners

object GarnoDexListItemPredicate : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(p1: Any?, p2: List<Any>, p3: Int) = p1 is GarnoDexListItem
}
