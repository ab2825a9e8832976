/*
 * Holds the station filter screen's state, starting from StationFinderFilterDefaults, and writes
 * the user's choices into the presenter's shared filterStore. Metadata loading runs
 * stationFilterLoader inside launchExclusive. Clearing and applying both rebuild StationFilters
 * from scratch but carry over the existing stationSpecificCoupon, so the coupon survives either
 * action.
 */
package hu.jalbenex.core.ui.miletor.filter

import hu.jalbenex.core.domain.model.stationfinderfilter.FuelSubType
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption
import hu.jalbenex.core.domain.model.stationfinderfilter.StationDistance
import hu.jalbenex.core.domain.model.stationfinderfilter.StationFilters
import mvi.BaseViewModel
import mvi.UiEvent
import stationfilter.StationFinderFilterDefaults
import stationfilter.StationFinderFilterPresenter
import stationfilter.StationFinderFilterState

class MileTorFilterViewModel(
    mileTorFilterPresenter: StationFinderFilterPresenter,
) : BaseViewModel<StationFinderFilterState>(StationFinderFilterDefaults) {

    val presenter: StationFinderFilterPresenter = mileTorFilterPresenter

    /** What the user typed in the services search field. */
    var searchText: CharSequence? = null
        private set

    fun loadMileTorMetadata(resetFilters: Boolean) {
        launchExclusive { stationFilterLoader(resetFilters) }
    }

    fun clearFilters() {
        // When stationFilters is null, the coupon is null and the new filters start with no
        // coupon.
        val coupon = presenter.filterStore.stationFilters?.stationSpecificCoupon
        presenter.filterStore.stationFilters = StationFilters(stationSpecificCoupon = coupon)
        // Reloads with resetFilters true, so the loader sets FiltersChanged before fetching.
        loadMileTorMetadata(true)
    }

    fun setSearchText(text: CharSequence?) {
        searchText = text
    }

    /** Stores the chosen filters for the station finder; [distanceKilometers] null keeps the default radius. */
    fun applyFilters(fuelSubTypes: List<FuelSubType>, services: List<MileTorFilterOption>, distanceKilometers: Int?) {
        val coupon = presenter.filterStore.stationFilters?.stationSpecificCoupon
        presenter.filterStore.stationFilters = StationFilters(
            fuelSubTypes.toMutableList(),
            distanceKilometers?.let { StationDistance(it) },
            services.toMutableList(),
            coupon
        )
        // Emitted only after the store is updated, so a listener reacting to it reads the new
        // filters.
        emitEvent(FiltersApplied)
    }

    object FiltersApplied : UiEvent

    object DefaultAction : UiEvent
}
