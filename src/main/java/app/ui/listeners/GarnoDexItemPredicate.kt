/*
 * Matches GarnoDexItem entries by type, ignoring the payload list and position.
 */
package app.ui.listeners

import hu.jalbenex.core.domain.model.GarnoDexItem

object GarnoDexItemPredicate : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(p1: Any?, p2: List<Any>, p3: Int) = p1 is GarnoDexItem
}
