/*
 * Immutable set of search inputs: map centre, optional device position, maximum distance, service
 * filters and an optional station-specific coupon.
 */
package app.miletor

import hu.jalbenex.core.domain.model.stationfinderfilter.StationSpecificCoupon

data class StationsPresentationModel(
    val stationSpecificCoupon: StationSpecificCoupon?,
    val mapCentreLatitude: Double,
    val mapCentreLongitude: Double,
    val maxDistance: Int?,
    val mobileLatitude: Double?,
    val mobileLongitude: Double?,
    val servicesFilter: List<String>?
)
