// Stand-in for Adyen Checkout's Amount (com.adyen.checkout:components-core), not served by Maven Central here.
package com.adyen.checkout.components.core

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

/**
 * Unlike Adyen's Amount, this stub is not Parcelable, so it cannot go into an Intent or Bundle as
 * is.
 */
data class Amount(
    var currency: String? = null,
    var value: Long = 0,
) : ModelObject() {
    companion object {
        @JvmField
        val SERIALIZER: Serializer<Amount> = object : Serializer<Amount> {
            override fun serialize(modelObject: Amount): JSONObject = JSONObject().apply {
                modelObject.currency?.let { put("currency", it) }
                put("value", modelObject.value)
            }

            override fun deserialize(jsonObject: JSONObject): Amount = Amount(
                currency = if (jsonObject.has("currency")) jsonObject.optString("currency") else null,
                value = jsonObject.optLong("value", 0),
            )
        }
    }
}
