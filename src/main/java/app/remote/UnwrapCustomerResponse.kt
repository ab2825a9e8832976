/*
 * Casts a response payload to a nullable CustomerResponse, so null passes and any other type
 * throws ClassCastException.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.customer.CustomerResponse

class UnwrapCustomerResponse : (BaseResponse<*>) -> CustomerResponse? {
    override fun invoke(response: BaseResponse<*>) = response.response as CustomerResponse?
}
