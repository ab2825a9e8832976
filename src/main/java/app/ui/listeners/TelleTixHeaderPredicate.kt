/*
 * Matches TelleTixHeader entries by type, ignoring the payload list and position.
 */
package app.ui.listeners

object TelleTixHeaderPredicate : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(p1: Any?, p2: List<Any>, p3: Int) = p1 is TelleTixHeader
}
