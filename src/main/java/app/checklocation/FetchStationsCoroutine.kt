/*
 * Builds a stations request for one position and maps the interactor's reply into station items
 * through StationListAdapterFunction kind 0. FetchStationsCoroutine wraps this call as a coroutine
 * block.
 */
package app.checklocation

import hu.jalbenex.core.data.network.model.miletor.StationRequestOrigin
import hu.jalbenex.core.data.network.model.miletor.StationsRequest
import kotlinx.coroutines.CoroutineScope
import app.remote.ServiceResult

private typealias ApiResult = ServiceResult<*>

suspend fun fetchStations(dependencies: MileTorDependencies, lat: Double, lng: Double): Any? {
    // The same latitude and longitude fill both coordinate pairs of the request, and the origin is
    // fixed to MOBILE_FUELING.
    val request = StationsRequest(
        null, lat, lng, 1,
        lat, lng,
        null, StationRequestOrigin.MOBILE_FUELING
    )

    // Kind 0 makes StationListAdapterFunction read its input as a StationsResponse and take the
    // Context from these dependencies.
    return dependencies.mileTorInteractor.getStations(request).map(StationListAdapterFunction(dependencies, 0))
}

// Fetches the stations around the position, as a block for withContext.
fun FetchStationsCoroutine(
    dependencies: MileTorDependencies,
    latitude: Double,
    longitude: Double
): suspend CoroutineScope.() -> ApiResult = {
    fetchStations(dependencies, latitude, longitude) as ApiResult
}
