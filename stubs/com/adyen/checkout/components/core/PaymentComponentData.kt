// Stand-in for Adyen Checkout's PaymentComponentData (com.adyen.checkout:components-core), not served by Maven Central here.
package com.adyen.checkout.components.core

import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

/**
 * This stub holds and serializes only four of the request's fields, whereas Adyen's
 * PaymentComponentData also carries others, such as the order and the billing address.
 */
data class PaymentComponentData<PaymentMethodDetailsT : PaymentMethodDetails>(
    var paymentMethod: PaymentMethodDetailsT? = null,
    var storePaymentMethod: Boolean? = null,
    var shopperReference: String? = null,
    var amount: Amount? = null,
) : ModelObject() {
    companion object {
        @JvmField
        val SERIALIZER: Serializer<PaymentComponentData<*>> = object : Serializer<PaymentComponentData<*>> {
            override fun serialize(modelObject: PaymentComponentData<*>): JSONObject = JSONObject().apply {
                modelObject.paymentMethod?.let { method ->
                    val serializer = method.type?.let { PaymentMethodDetails.getChildSerializer(it) }
                    put("paymentMethod", serializer?.serialize(method) ?: JSONObject())
                }
                modelObject.storePaymentMethod?.let { put("storePaymentMethod", it) }
                modelObject.shopperReference?.let { put("shopperReference", it) }
                modelObject.amount?.let { put("amount", Amount.SERIALIZER.serialize(it)) }
            }

            override fun deserialize(jsonObject: JSONObject): PaymentComponentData<*> = PaymentComponentData<PaymentMethodDetails>(
                paymentMethod = jsonObject.optJSONObject("paymentMethod")?.let { json ->
                    PaymentMethodDetails.getChildSerializer(json.optString("type"))?.deserialize(json)
                },
                storePaymentMethod = if (jsonObject.has("storePaymentMethod")) jsonObject.optBoolean("storePaymentMethod") else null,
                shopperReference = if (jsonObject.has("shopperReference")) jsonObject.optString("shopperReference") else null,
                amount = jsonObject.optJSONObject("amount")?.let { Amount.SERIALIZER.deserialize(it) },
            )
        }
    }
}
