/*
 * Loads stations for the current filter, narrowed by a station-specific coupon. The coupon's own
 * station ids are used when it lists any. Otherwise a loyalty lookup by coupon id supplies them.
 * With no coupon, the ids are null. The ids, map centre, distance, device position and service
 * filter form one request, and a successful response is mapped to the presentation model.
 */
package app.miletor

import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.loyalty.StationIdsForCouponResponse
import hu.jalbenex.core.data.network.model.miletor.StationRequestOrigin
import hu.jalbenex.core.data.network.model.miletor.StationsRequest

class LoadStationsForCouponLambda(private val filter: StationsPresentationModel, private val repository: MileTorContext) {

  suspend fun invoke() : ServiceResult<MileTorPresentationModel> {
    val coupon = filter.stationSpecificCoupon
    val stationIds = when {
      coupon == null -> {
        null
      }
      coupon.sesIds.isNotEmpty() -> {
        coupon.sesIds
      }
      else -> {
        val result = repository.loyaltyInteractor.getStationIdsForCoupon(
          coupon.couponId
        )

        when (result) {
          is ServiceResult.Success -> {
            (result.body as StationIdsForCouponResponse).stationIds
          }
          else -> {
            // A failed lookup gives null ids, the same as having no coupon, so the station load
            // still runs.
            null
          }
        }
      }
    }

    val result = repository.mileTorInteractor.getStations(
      StationsRequest(
        stationIds,
        filter.mapCentreLatitude,
        filter.mapCentreLongitude,
        filter.maxDistance,
        filter.mobileLatitude,
        filter.mobileLongitude,
        filter.servicesFilter,
        StationRequestOrigin.STATION_FINDER
      )
    )

    return result.map { StationsResponseMapper(repository).invoke(it) as MileTorPresentationModel }
  }
}
