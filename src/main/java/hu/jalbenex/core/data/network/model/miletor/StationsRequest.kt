/*
 * Holds the fields of a stations request. StationsRequestJsonAdapter requires both map-centre
 * coordinates and source, and accepts null or absence for the rest.
 */
package hu.jalbenex.core.data.network.model.miletor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StationsRequest(
    val ids: List<String>?,
    val mapCentreLatitude: Double,
    val mapCentreLongitude: Double,
    val maxDistance: Int?,
    val mobileLatitude: Double?,
    val mobileLongitude: Double?,
    val servicesFilter: List<String>?,
    val source: StationRequestOrigin,
)
