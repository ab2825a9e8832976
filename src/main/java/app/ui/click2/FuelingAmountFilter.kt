/*
 * Accepts only FuelingAmount entries; the list and position arguments are ignored.
 */
package app.ui.click2

import hu.jalbenex.core.domain.model.pap.mivofen.FuelingAmount

object FuelingAmountFilter : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return item is FuelingAmount
    }
}
