/*
 * Holds the check-location screen's state and events. It starts in CheckLocationInitial, and
 * fetchStations runs FetchStationsLambda, which moves the state through loading to
 * StationDataReady. User actions become UiEvents for the fragment. nextAction and
 * lastNavigationAction store the navigation chosen in showTermsAndConditions, and stationData
 * keeps analytics fields for up to two stations.
 */
package hu.jalbenex.core.ui.pap.checklocation

import android.annotation.SuppressLint
import android.content.Context
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.OpenState
import hu.jalbenex.core.util.analytics.AnalyticsEnum
import app.checklocation.ActionCheckLocationToGarriMex
import app.checklocation.CheckLocationInitial
import hu.jalbenex.core.domain.model.StationItem
import app.checklocation.CheckLocationState
import app.checklocation.MileTorDependencies
import mvi.BaseViewModel
import mvi.UiEvent
import app.analytics2.HitBoxTracker

@SuppressLint("StaticFieldLeak")
class CheckLocationViewModel(
    val checkLocationPresenter: MileTorDependencies,
    val analyticsManager: HitBoxTracker,
    val context: Context
) : BaseViewModel<CheckLocationState>(
    CheckLocationInitial
) {
    /**
     * Read when ShowTermsAndConditions is handled and by SaveSelectedStationLambda. It stays null
     * until a station is chosen.
     */
    var nextAction: NavDirections? = null
    var lastNavigationAction: NavDirections? = null
    /**
     * Replaced as a whole on each setAnalyticsStationData call, never merged.
     */
    private var stationData: Map<String, String> = emptyMap()

    fun fetchStations(latitude: Double, longitude: Double) {
        // The block sets loading first, then either StationDataReady or the NoOpListener event.
        launch(FetchStationsLambda(this, latitude, longitude))
    }

    // Looks for the stations around the user again
    fun startFindingStation() {
        setState(CheckLocationInitial)
    }

    // The pump selection of the chosen station follows once its terms are accepted
    fun showTermsAndConditions(stationId: String, station: StationItem) {
        // Set before the event is emitted, so the fragment finds it when handling
        // ShowTermsAndConditions.
        nextAction = ActionCheckLocationToGarriMex(stationId)
        lastNavigationAction = nextAction
        emitEvent(ShowTermsAndConditions(stationId, station))
    }

    fun onQuitActionClicked() {
        emitEvent(QuitClicked)
    }

    fun onDismissed() {
        lastNavigationAction = null
    }

    fun setAnalyticsStationData(
        stationId: String,
        status: AnalyticsEnum.PapStationStatus,
        secondStationId: String? = null,
        secondStatus: AnalyticsEnum.PapStationStatus? = null
    ) {
        // listOfNotNull drops the second-station pairs when they aren't given. For example, a
        // single station yields only station_id and station_status.
        stationData = listOfNotNull(
            "station_id" to stationId,
            "station_status" to status.name,
            secondStationId?.let { "second_station_id" to it },
            secondStatus?.let { "second_station_status" to it.name }
        ).toMap()
    }

    fun getAnalyticsStationData(): Map<String, String> = stationData

    data class ShowTermsAndConditions(val stationId: String, val station: StationItem) : UiEvent
    object QuitClicked : UiEvent

    fun toPapStationStatus(open: Boolean, status: OpenState): AnalyticsEnum.PapStationStatus {
        // A station without pay at pump is not_available whatever its opening state. For example,
        // open=true with NON_STOP gives open, and with TEMPORARILY_CLOSED gives closed.
        return if (!open) AnalyticsEnum.PapStationStatus.not_available else when (status.name) {
            "OPEN", "CLOSING" -> AnalyticsEnum.PapStationStatus.open
            "NON_STOP" -> AnalyticsEnum.PapStationStatus.open
            "CLOSED", "TEMPORARILY_CLOSED" -> AnalyticsEnum.PapStationStatus.closed
            else -> AnalyticsEnum.PapStationStatus.not_available
        }
    }
    fun toStationStatus(open: Boolean, status: OpenState): AnalyticsEnum.PapStationStatus = toPapStationStatus(open, status)

    object NoOpListener : UiEvent
}
