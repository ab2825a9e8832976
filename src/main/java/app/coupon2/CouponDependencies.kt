package app.coupon2

import android.content.Context
import app.remote.LoyaltyInteractor
import app.remote.StationFilterInteractor
import hu.jalbenex.core.domain.model.stationfinderfilter.StationFilters

class CouponDependencies(
        val context: Context,
        val loyaltyInteractor: LoyaltyInteractor,
        val stationFilterInteractor: StationFilterInteractor,
) {
    /** Makes the station list show only the stations where the coupon in [filters] can be used. */
    fun applyFilterForStationList(filters: StationFilters) = stationFilterInteractor.setCurrentFilterState(filters)
}
