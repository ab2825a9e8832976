/*
 * Pulls the payload out of a BaseResponse as a CustomerResponse, and the cast throws on any other
 * payload type.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.customer.CustomerResponse

class CustomerDataExtractor : (BaseResponse<*>) -> CustomerResponse {
    override fun invoke(response: BaseResponse<*>): CustomerResponse = response.response as CustomerResponse
}
