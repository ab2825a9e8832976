/*
 * Casts the envelope's payload to the station-ids response; a null payload gives null, and any
 * other type throws ClassCastException.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.loyalty.StationIdsForCouponResponse

class StationIdsForCouponMapper : Function1<BaseResponse<*>, StationIdsForCouponResponse?> {
    override fun invoke(input: BaseResponse<*>): StationIdsForCouponResponse? =
        input.response as StationIdsForCouponResponse?
}
