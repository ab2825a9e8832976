package hu.jalbenex.core.domain.model

/**
 * Request for the distance from an origin to a station.
 *
 * @property originLatitude latitude location of the origin of estimation
 * @property originLongitude longitude location of the origin of estimation
 * @property stationId id of the requested destination
 *
 */
data class StationDistanceRequest(
    val originLatitude: Double,
    val originLongitude: Double,
    val stationId: String
)
