/*
 * Runs the station lookup for one position as the coroutine block launched by
 * CheckLocationViewModel.fetchStations. It sets CheckLocationLoading and runs
 * FetchStationsCoroutine on IoDispatcher. On success it publishes StationDataReady; any other
 * result logs an error analytics event and emits NoOpListener, which the fragment answers with a
 * toast and navigating back.
 */
package hu.jalbenex.core.ui.pap.checklocation

import app.analytics.pap.AnalyticsEvent
import hu.jalbenex.core.domain.model.StationItem
import app.di.getTranslationByResId
import hu.jalbenex.core.util.analytics.AnalyticsEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.checklocation.CheckLocationLoading
import app.checklocation.FetchStationsCoroutine
import app.checklocation.StationDataReady
import mvi.IoDispatcher
import app.remote.ServiceResult
import util.ListUtils

class FetchStationsLambda(
    private val viewModel: CheckLocationViewModel, private val latitude: Double, private val longitude: Double
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState(CheckLocationLoading)
        // withContext suspends until the request finishes and then returns to the caller's
        // context, where the states below are set.
        val stationResponse = withContext(
            IoDispatcher,
            FetchStationsCoroutine(viewModel.checkLocationPresenter, latitude, longitude)
        )

        when (stationResponse) {
            is ServiceResult.Success<*> -> {
                viewModel.setState(
                    StationDataReady(ListUtils.take( stationResponse.body as List<StationItem>, 2 ))
                )
            }
            else -> {
                val stringRes = 2132017910

                // One string resource supplies both the entry name and the translated text of the
                // logged toast event.
                val event = AnalyticsEvent( AnalyticsEnum.PapErrorScreenType.toast,
                    viewModel.context.resources.getResourceEntryName(stringRes),
                    false,
                    getTranslationByResId(stringRes, viewModel.context, false),
                    null
                )
                viewModel.analyticsManager.logEvent(event)
                viewModel.emitEvent(CheckLocationViewModel.NoOpListener)
            }
        }
    }
}
