// Stand-in for Adyen Checkout's Action (com.adyen.checkout:components-core), not served by Maven Central here.
package com.adyen.checkout.components.core.action

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

open class Action(
    var type: String? = null,
    var paymentData: String? = null,
    var paymentMethodType: String? = null,
) : ModelObject() {
    companion object {
        @JvmField
        val SERIALIZER: Serializer<Action> = object : Serializer<Action> {
            override fun serialize(modelObject: Action): JSONObject = JSONObject().apply {
                modelObject.type?.let { put("type", it) }
                modelObject.paymentData?.let { put("paymentData", it) }
                modelObject.paymentMethodType?.let { put("paymentMethodType", it) }
            }

            // Always builds a plain Action whatever the type, where Adyen's serializer returns the
            // Action subclass that the type names.
            override fun deserialize(jsonObject: JSONObject): Action = Action(
                type = jsonObject.optString("type").takeIf { jsonObject.has("type") },
                paymentData = jsonObject.optString("paymentData").takeIf { jsonObject.has("paymentData") },
                paymentMethodType = jsonObject.optString("paymentMethodType").takeIf { jsonObject.has("paymentMethodType") },
            )
        }
    }
}
