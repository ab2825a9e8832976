package app.stationdetails

import hu.jalbenex.core.data.network.model.miletor.distancematrix.MileTorOnRouteDistanceResponse
import hu.jalbenex.core.domain.model.StationDistanceDetails

/** Turns the distance service's answer into the distance and travel time shown on the station details screen. */
internal class DistanceMapper {

    fun transform(response: MileTorOnRouteDistanceResponse): StationDistanceDetails? =
        StationDistanceDetails.from(response)
}
