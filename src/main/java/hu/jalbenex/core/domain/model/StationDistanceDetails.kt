package hu.jalbenex.core.domain.model

import hu.jalbenex.core.data.network.model.miletor.distancematrix.MileTorOnRouteDistanceResponse

/**
 * Class that holds the distance and travel time to a station.
 *
 * @property hour hours of travel time
 * @property minute minutes of travel time
 * @property distanceKm distance in kilometers
 *
 */
data class StationDistanceDetails(
    val distanceKm: Float,
    val hour: Int,
    val minute: Int
) {

    companion object {
        /**
         * Creates new [StationDistanceDetails] from [distanceMatrixResponse].
         *
         * @param distanceMatrixResponse [MileTorOnRouteDistanceResponse] from which details
         * should be extracted.
         * @return [StationDistanceDetails] created from [distanceMatrixResponse], or null if it's not
         * possible to extract data (ex. missing distance or empty elements)
         */
        fun from(distanceMatrixResponse: MileTorOnRouteDistanceResponse): StationDistanceDetails? {
            val elements = distanceMatrixResponse.distance?.elements

            return if (
                !elements.isNullOrEmpty()
            ) {
                val durationInSec = elements[0].duration.inSeconds
                val distanceInMeters = elements[0].distance.inMeters
                val hour = durationInSec / 3600
                val minute = (durationInSec - hour * 3600) / 60

                val distance = distanceInMeters / 1000.0f

                StationDistanceDetails(distance, hour, minute)
            } else {
                null
            }
        }
    }
}
