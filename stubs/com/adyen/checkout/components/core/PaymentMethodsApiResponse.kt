// Stand-in for Adyen Checkout's com.adyen.checkout.components.core.PaymentMethodsApiResponse (not served by Maven Central here)
package com.adyen.checkout.components.core

import org.json.JSONArray
import org.json.JSONObject

class PaymentMethodsApiResponse(
    var storedPaymentMethods: JSONArray? = null,
    var paymentMethods: JSONArray? = null,
) {
    interface Serializer<T> {
        fun serialize(modelObject: T): JSONObject
        fun deserialize(jsonObject: JSONObject): T
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer<PaymentMethodsApiResponse> = object : Serializer<PaymentMethodsApiResponse> {
            override fun serialize(modelObject: PaymentMethodsApiResponse): JSONObject = JSONObject().apply {
                modelObject.storedPaymentMethods?.let { put("storedPaymentMethods", it) }
                modelObject.paymentMethods?.let { put("paymentMethods", it) }
            }

            override fun deserialize(jsonObject: JSONObject): PaymentMethodsApiResponse = PaymentMethodsApiResponse(
                storedPaymentMethods = jsonObject.optJSONArray("storedPaymentMethods"),
                paymentMethods = jsonObject.optJSONArray("paymentMethods"),
            )
        }
    }
}
