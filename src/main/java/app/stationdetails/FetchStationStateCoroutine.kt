package app.stationdetails

import android.location.Location
import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.StationDistanceRequest
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

/**
 * Shows the loading state, then the station with its distance,
 * or without it when the distance request fails or returns nothing.
 */
internal suspend fun StationDetailsPresenter.fetchStationState(stationId: String, location: Location) {
    setState(LoadingState(station))

    val result = withContext(IoDispatcher) {
        stationDetailsPresenter.mileTorInteractor.getDistance(
                StationDistanceRequest(location.latitude, location.longitude, stationId)
        ).map {
            DistanceMapper().transform(it)
        }
    }

    val state = if (result is ServiceResult.Success && result.body != null) {
        DistanceState(station, result.body)
    } else {
        StationWithoutDistanceState(station)
    }
    setState(state)
}
