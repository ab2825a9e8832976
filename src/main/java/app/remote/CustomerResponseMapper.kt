package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.customer.CustomerResponse

/**
 * Unwrap the [CustomerResponse] body from the [BaseResponse] encapsulation.
 */
class CustomerResponseMapper : (Any?) -> CustomerResponse? {
    override fun invoke(value: Any?) = (value as BaseResponse<CustomerResponse>).response
}
