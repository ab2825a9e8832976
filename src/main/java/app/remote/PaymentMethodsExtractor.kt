/*
 * Casts the payload of a BaseResponse to the Adyen PaymentMethodsApiResponse, and any other
 * payload type makes the cast throw.
 */
package app.remote

import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import hu.jalbenex.core.data.network.model.BaseResponse

class PaymentMethodsExtractor : (BaseResponse<*>) -> PaymentMethodsApiResponse {
    override fun invoke(response: BaseResponse<*>): PaymentMethodsApiResponse = response.response as PaymentMethodsApiResponse
}
