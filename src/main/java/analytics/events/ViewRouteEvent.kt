/*
 * Builds the "view_route" visibility event and sends the station's migrated flag through
 * toTriState under the mol_move_program_filter key.
 */
package analytics.events

import app.analytics2.VisibilityEvent
import app.ext.toTriState
import hu.jalbenex.core.domain.model.StationItem

class ViewRouteEvent(val station: StationItem) : VisibilityEvent("view_route") {
    override fun getParameters(): Map<String, Any?> = mapOf("mol_move_program_filter" to station.migrated.toTriState())
}
