package app.checklocation

import hu.jalbenex.core.data.network.model.miletor.StationRequestOrigin
import hu.jalbenex.core.data.network.model.miletor.StationsRequest

suspend fun fetchStations(dependencies: MileTorDependencies, lat: Double, lng: Double): Any? {
    val request = StationsRequest(
        null, lat, lng, 1,
        lat, lng,
        null, StationRequestOrigin.MOBILE_FUELING
    )

    return dependencies.mileTorInteractor.getStations(request).map(StationListAdapterFunction(dependencies, 0))
}
