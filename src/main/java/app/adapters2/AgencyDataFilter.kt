/*
 * Matches items that are AgencyData; the list and position arguments are ignored.
 */
package app.adapters2

import hu.jalbenex.core.domain.model.dashboard.AgencyData

object AgencyDataFilter : (Any, List<Any>, Int) -> Boolean by { item, _, _ ->
    item is AgencyData
}
