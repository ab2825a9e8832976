/*
 * Applies the prefilter choices when clicked. It takes the selected items from the view model's
 * presentation model and turns each into a MileTorFilterOption. It stores these as the service
 * filters on the filter store, then emits StationPrefilterReady with the collected analytics
 * pairs. A resume state is written to secure preferences first. Nothing happens when the item list
 * is null.
 */
package app.stationfilter.prefilter

import android.view.View
import androidx.core.content.edit
import app.di.FuelIconMapper
import app.di.getTranslation
import hu.jalbenex.core.data.network.model.miletor.IdNamePair
import hu.jalbenex.core.domain.model.stationfinderfilter.StationFilters
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption
import hu.jalbenex.core.ui.dashboard.stationprefilter.StationPrefilterFragment
import hu.jalbenex.core.ui.dashboard.stationprefilter.StationPrefilterViewModel
import hu.jalbenex.core.util.analytics.AnalyticsEnum

class ApplyFiltersClickListener(val fragment: StationPrefilterFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel: StationPrefilterViewModel = fragment.viewModel as StationPrefilterViewModel

        val prefilterItems = viewModel
            .stationPrefilterPresentationModel
            .prefilterItems

        prefilterItems?.apply {
            val selectedFilters = filter { it.selected }

            val analyticsFilters: MutableList<Pair<String, AnalyticsEnum.FilterType>> = mutableListOf()
            // With commit = true the write is synchronous, so the value is stored before the
            // filters are set and the event is emitted.
            viewModel.secureStorage.getPreferences().edit(commit = true) {
                // Ordinal of the MileTorDesiredResumeState to resume with
                putInt("KEY_DESIRED_RESUME_STATE", 1)
            }

            val preSelectedOtherServices = selectedFilters.map {
                // An icon that maps to no filter type adds no analytics entries, but the item
                // still becomes a filter option.
                val filterType = FuelIconMapper.getAnalyticsFilterType(it.icon)
                // One analytics entry per comma-separated id
                it.title?.split(',')?.forEach { id ->
                    filterType?.let { analyticsFilters.add(Pair(id, it)) }
                }
                // A missing title gives an empty id, and the name is the translation looked up by
                // the item's id.
                MileTorFilterOption(IdNamePair(it.title ?: "", getTranslation(viewModel.context, it.id, false)))
            }

            val filters = StationFilters(
                    services = preSelectedOtherServices.toMutableList()
            )
            viewModel.stationPrefilterPresenter.stationFilterInteractor.filterStore.stationFilters = filters

            viewModel.emitEvent(StationPrefilterViewModel.StationPrefilterReady(analyticsFilters))
        }
    }
}
