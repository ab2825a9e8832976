// Stand-in for Adyen Checkout's PaymentMethod (com.adyen.checkout:components-core), not served by Maven Central here.
package com.adyen.checkout.components.core

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads and writes only type, name and brands, where Adyen's PaymentMethod also carries fields
 * such as issuers and configuration.
 */
data class PaymentMethod(
    var type: String? = null,
    var name: String? = null,
    var brands: List<String>? = null,
) : ModelObject() {
    companion object {
        @JvmField
        val SERIALIZER: Serializer<PaymentMethod> = object : Serializer<PaymentMethod> {
            override fun serialize(modelObject: PaymentMethod): JSONObject = JSONObject().apply {
                modelObject.type?.let { put("type", it) }
                modelObject.name?.let { put("name", it) }
                modelObject.brands?.let { put("brands", JSONArray(it)) }
            }

            override fun deserialize(jsonObject: JSONObject): PaymentMethod = PaymentMethod(
                type = jsonObject.optString("type").takeIf { jsonObject.has("type") },
                name = jsonObject.optString("name").takeIf { jsonObject.has("name") },
                brands = jsonObject.optJSONArray("brands")?.let { a -> List(a.length()) { a.getString(it) } },
            )
        }
    }
}
