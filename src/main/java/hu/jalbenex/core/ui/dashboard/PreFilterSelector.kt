/*
 * Handles a chosen prefilter from the dashboard's loyalty data. It looks the prefilter up by id
 * and, when it has values, writes 1 under KEY_DESIRED_RESUME_STATE, then either asks the screen to
 * show a list of choices or applies the single value at once. With several values it emits
 * StationPrefilterReady carrying a presentation model. With exactly one it builds StationFilters,
 * passes them to the station filter interactor and emits StationPrefilterReady with analytics
 * fields. An unknown id, null values or an empty list changes nothing and emits nothing.
 */
package hu.jalbenex.core.ui.dashboard

import app.di.FuelIconMapper
import app.di.getTranslation
import hu.jalbenex.core.data.network.model.miletor.IdNamePair
import hu.jalbenex.core.domain.model.stationfinderfilter.StationFilters
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption
import hu.jalbenex.core.ui.dashboard.stationprefilter.PreFilterItemPresentationModel
import hu.jalbenex.core.ui.dashboard.stationprefilter.StationPrefilterPresentationModel

/**
 * prefilterId must equal a prefilter's id exactly, and the first match wins.
 */
suspend fun DashboardViewModel.PreFilterSelector(prefilterId : String){
    val preFilterData = dashboardData?.loyaltyData?.prefilterData
    preFilterData?.preFilters?.firstOrNull { it.id == prefilterId }?.let { preFilter ->
        preFilter.values?.let { values ->
            if (values.isNotEmpty()) {
                // ordinal of the desired MileTorDesiredResumeState
                secureStorage.sharedPreferences.edit().putInt("KEY_DESIRED_RESUME_STATE",
                    1).commit()
                // Two or more values go to a selection list, and exactly one value skips the list.
                if (values.size > 1) {
                    val presentationModel = StationPrefilterPresentationModel(preFilter.valuesTitle,values.map {
                        PreFilterItemPresentationModel(
                            it.filterId,
                            it.icon,
                            it.id
                        )
                    })

                    emitEvent(
                        DashboardViewModel.StationPrefilterReady(
                            true,
                            presentationModel,
                            null,
                            null
                        )
                    )
                } else {
                    // The filter ids for analytics come from splitting filterId on commas, so
                    // "a,b" is logged as two ids, a and b. A null filterId logs null here but
                    // becomes an empty string in the IdNamePair.
                    values.first().let { preFilterType ->
                        val filters = StationFilters(mutableListOf(),null,arrayListOf(MileTorFilterOption(
                            IdNamePair(preFilterType.filterId ?: "",getTranslation(context,preFilterType.id,false))
                        )))
                        // The filter state is set before the event is emitted.
                        dashboardPresenter.stationFilterInteractor.setCurrentFilterState(
                            filters
                        )
                        emitEvent(
                            DashboardViewModel.StationPrefilterReady(
                                false,
                                null,
                                filterIdsToLog = preFilterType.filterId?.split(','),
                                filterTypeToLog = FuelIconMapper.getAnalyticsFilterType(
                                    preFilterType.icon
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
