/*
 * GarriMexUiState variant that carries the pumps once the list has loaded.
 */
package garrimex

import hu.jalbenex.core.domain.model.pap.garrimex.Pump

data class PumpListDataReady(val pumpList: List<Pump>) : GarriMexUiState()
