// Stand-in for Adyen Checkout's PaymentMethodDetails (com.adyen.checkout:components-core), not served by Maven Central here.
package com.adyen.checkout.components.core.paymentmethod

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

abstract class PaymentMethodDetails(var type: String? = null) : ModelObject() {
    companion object {
        // Serializer for a payment method's details, by payment method type; the stand-in knows the plain form, and a new card's fields.
        @JvmStatic
        fun getChildSerializer(paymentMethodType: String): Serializer<PaymentMethodDetails>? =
            object : Serializer<PaymentMethodDetails> {
                override fun serialize(modelObject: PaymentMethodDetails): JSONObject =
                    JSONObject().apply {
                        modelObject.type?.let { put("type", it) }
                        (modelObject as? CardPaymentMethod)?.let { card ->
                            put("encryptedCardNumber", card.encryptedCardNumber).put("encryptedExpiryMonth", card.encryptedExpiryMonth)
                                .put("encryptedExpiryYear", card.encryptedExpiryYear).put("brand", card.brand)
                        }
                    }

                override fun deserialize(jsonObject: JSONObject): PaymentMethodDetails =
                    object : PaymentMethodDetails(jsonObject.optString("type", paymentMethodType)) {}
            }
    }
}
