/*
 * Runs the station finder's three remote calls through BaseInteractor.callService, each with the
 * flag set to true. Each result's envelope is then stripped with map, so callers receive a
 * ServiceResult that carries the response body alone. The class keeps no state besides the API it
 * was given.
 */
package app.remote

import app.network.api.MileTorApi
import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.miletor.StationMetadata
import hu.jalbenex.core.data.network.model.miletor.StationsRequest
import hu.jalbenex.core.data.network.model.miletor.StationsResponse
import hu.jalbenex.core.data.network.model.miletor.distancematrix.MileTorOnRouteDistanceResponse
import hu.jalbenex.core.domain.model.StationDistanceRequest

/**
 * Handles the station finder's requests: stations around a point, the distance to one, the filter metadata.
 */
class MileTorInteractor(private val mileTorApi: MileTorApi) : BaseInteractor() {

    /**
     * The request is wrapped in a BaseRequest before it is sent, and the envelope's response
     * becomes the result's body.
     */
    suspend fun getStations(request: StationsRequest): ServiceResult<StationsResponse> =
        callService(true) { mileTorApi.findStations(BaseRequest(request)) }
            .map { it.response }

    suspend fun getDistance(request: StationDistanceRequest): ServiceResult<MileTorOnRouteDistanceResponse> =
        callService(true) {
            // Only the origin's coordinates and the station id reach the API, as separate
            // arguments.
            mileTorApi.getStationDistance(request.originLatitude, request.originLongitude, request.stationId)
        }.map { it.response }

    suspend fun getStationMetadata(): ServiceResult<StationMetadata> =
        callService(true) { mileTorApi.getStationMetadata() }
            .map { it.response }
}
