/*
 * Returns the payload of a BaseResponse as a CompanyResponse, and the cast throws on any other
 * payload type.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.CompanyResponse

class CompanyResponseExtractor : (BaseResponse<*>) -> CompanyResponse {
    override fun invoke(response: BaseResponse<*>): CompanyResponse = response.response as CompanyResponse
}
