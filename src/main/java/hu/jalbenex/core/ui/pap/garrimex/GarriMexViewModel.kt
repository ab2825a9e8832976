/*
 * Holds the pump selection state for one station, starting in Idle. It stores the station id, the
 * station, the loaded pumps and the chosen pump, which the fragment's load and click code write.
 * Errors reach the screen as the single ErrorToastEvent object.
 */
package hu.jalbenex.core.ui.pap.garrimex

import analytics.AnalyticsManager
import app.data.AppPreferences as PersistentDataSource
import hu.jalbenex.core.domain.model.pap.garrimex.Pump
import hu.jalbenex.core.domain.model.pap.garrimex.PumpStation
import pap.PapState
import pap.PumpSelectionPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import mvi.BaseViewModel
import mvi.IoDispatcher
import mvi.UiEvent as MviEvent

internal class GarriMexViewModel(
    val garriMexPresenter: PumpSelectionPresenter,
    private val persistentDataSource: PersistentDataSource,
    val analyticsManager: AnalyticsManager
) : BaseViewModel<PapState>(PapState.Idle) {

    var stationId: String? = null

    var pumpStation: PumpStation? = null
    /**
     * Assigned before DataLoaded is set; reading it before the first successful load throws.
     */
    lateinit var pumpList: List<Pump>
    var selectedPump: Pump? = null

    object ErrorToastEvent : MviEvent

    // Runs the block on the IO dispatcher in the view model's scope
    fun launchOnIo(block: suspend CoroutineScope.() -> Unit) = launch {
        withContext(IoDispatcher) { block() }
    }
}
