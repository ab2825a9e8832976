/*
 * Pulls the payload out of a BaseResponse as a BillingAddressResponse, and the cast throws if the
 * payload has any other type.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse

class BillingAddressResponseExtractor : (BaseResponse<*>) -> BillingAddressResponse {
    override fun invoke(response: BaseResponse<*>): BillingAddressResponse = response.response as BillingAddressResponse
}
