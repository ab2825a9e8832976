/*
 * Handles a tap on a pre-filter at a given position: it first logs a PreFilterTapEvent with the
 * filter's mapped icon type, id and position, then asks the dashboard view model to select that
 * filter by its id.
 */
package app.dashboard.actions

import app.di.FuelIconMapper
import hu.jalbenex.core.data.network.model.loyalty.PreFilterResponseV1
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.dashboard.DashboardViewModel
import hu.jalbenex.core.ui.dashboard.PreFilterSelector
import hu.jalbenex.core.util.analytics.event.PreFilterTapEvent
import mvi.launchExclusive

class PreFilterSelectHandler(
    private val fragment: DashboardFragment,
) : (PreFilterResponseV1, Int) -> Unit {
    override fun invoke(preFilter: PreFilterResponseV1, position: Int) {
        val values = preFilter.values
        fragment.analyticsManager.logEvent(
            PreFilterTapEvent(
                FuelIconMapper.getAnalyticsFilterType(preFilter.icon),
                preFilter.id,
                position,
                when {
                    // More than one value counts as services, while null, empty or a single value
                    // counts as stations; for example, two values give services and one gives
                    // stations.
                    values != null && values.size > 1 -> PreFilterTapEvent.PrefilterType.services
                    else -> PreFilterTapEvent.PrefilterType.stations
                }
            )
        )
        // Throws ClassCastException if the fragment's view model is not a DashboardViewModel.
        val viewModel = fragment.viewModel as DashboardViewModel
        viewModel.launchExclusive { viewModel.PreFilterSelector(preFilter.id) }
    }
}
