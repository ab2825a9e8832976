/*
 * Maps PaymentMethodsApiResponse to and from JSONObject through its SERIALIZER. Moshi delegates
 * the raw JSON step to whichever JSONObject adapter is registered.
 */
package hu.jalbenex.core.data.network.converter

import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.json.JSONObject

class PaymentMethodsApiResponseConverter {
    /**
     * Parsing goes through the library's own deserializer, not Moshi's reflection.
     */
    @FromJson
    fun fromJson(response: JSONObject): PaymentMethodsApiResponse =
        PaymentMethodsApiResponse.SERIALIZER.deserialize(response)

    @ToJson
    fun toJson(response: PaymentMethodsApiResponse): JSONObject =
        PaymentMethodsApiResponse.SERIALIZER.serialize(response)
}
