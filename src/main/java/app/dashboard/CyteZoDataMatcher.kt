/*
 * Matches list items that are CyteZoData and ignores the list and position arguments.
 */
package app.dashboard

import hu.jalbenex.core.domain.model.dashboard.CyteZoData

internal object CyteZoDataMatcher: (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any?, list: List<Any>, position: Int) = item is CyteZoData

}
