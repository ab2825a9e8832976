// Stand-in for Adyen Checkout's PaymentMethodsApiResponse (com.adyen.checkout:components-core), not served by Maven Central here.
package com.adyen.checkout.components.core

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONArray
import org.json.JSONObject

data class PaymentMethodsApiResponse(
    var storedPaymentMethods: List<StoredPaymentMethod>? = null,
    var paymentMethods: List<PaymentMethod>? = null,
) : ModelObject() {
    companion object {
        @JvmField
        val SERIALIZER: Serializer<PaymentMethodsApiResponse> = object : Serializer<PaymentMethodsApiResponse> {
            override fun serialize(modelObject: PaymentMethodsApiResponse): JSONObject = JSONObject().apply {
                modelObject.storedPaymentMethods?.let { l -> put("storedPaymentMethods", JSONArray(l.map { StoredPaymentMethod.SERIALIZER.serialize(it) })) }
                modelObject.paymentMethods?.let { l -> put("paymentMethods", JSONArray(l.map { PaymentMethod.SERIALIZER.serialize(it) })) }
            }

            // A list entry that is not a JSON object makes this stub throw org.json's
            // JSONException, whereas Adyen's serializers wrap such failures in
            // ModelSerializationException.
            override fun deserialize(jsonObject: JSONObject): PaymentMethodsApiResponse = PaymentMethodsApiResponse(
                storedPaymentMethods = jsonObject.optJSONArray("storedPaymentMethods")
                    ?.let { a -> List(a.length()) { StoredPaymentMethod.SERIALIZER.deserialize(a.getJSONObject(it)) } },
                paymentMethods = jsonObject.optJSONArray("paymentMethods")
                    ?.let { a -> List(a.length()) { PaymentMethod.SERIALIZER.deserialize(a.getJSONObject(it)) } },
            )
        }
    }
}
