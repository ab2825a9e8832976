package hu.jalbenex.core.ui.miletor.filter

import mvi.BaseViewModel
import mvi.UiEvent
import stationfilter.StationFinderFilterDefaults
import stationfilter.StationFinderFilterPresenter
import stationfilter.StationFinderFilterState

class MileTorFilterViewModel(
    mileTorFilterPresenter: StationFinderFilterPresenter,
) : BaseViewModel<StationFinderFilterState>(StationFinderFilterDefaults) {

    val presenter: StationFinderFilterPresenter = mileTorFilterPresenter

    object DefaultAction : UiEvent
}
