/*
 * Bundles the interactors and Android context used by MileTor code. stationFilters reads the
 * filter store again on every access, so writes to that store are seen at once.
 */
package app.miletor

import android.content.Context
import app.remote.LoyaltyInteractor
import app.remote.StationFilterInteractor
import app.remote.MileTorInteractor
import hu.jalbenex.core.domain.model.stationfinderfilter.StationFilters

class MileTorContext(
    val stationFilterInteractor: StationFilterInteractor,
    val mileTorInteractor: MileTorInteractor,
    val loyaltyInteractor: LoyaltyInteractor,
    val context: Context
) {
    val stationFilters: StationFilters?
        get() = stationFilterInteractor.filterStore.stationFilters
}
