// Stand-in for Adyen Checkout's StoredPaymentMethod (com.adyen.checkout:components-core), not served by Maven Central here.
package com.adyen.checkout.components.core

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

/**
 * This stub keeps only eight string fields, whereas Adyen's StoredPaymentMethod also carries
 * others, such as the supported shopper interactions.
 */
data class StoredPaymentMethod(
    var type: String? = null,
    var name: String? = null,
    var id: String? = null,
    var brand: String? = null,
    var lastFour: String? = null,
    var expiryMonth: String? = null,
    var expiryYear: String? = null,
    var holderName: String? = null,
) : ModelObject() {
    companion object {
        private val KEYS = listOf("type", "name", "id", "brand", "lastFour", "expiryMonth", "expiryYear", "holderName")

        @JvmField
        val SERIALIZER: Serializer<StoredPaymentMethod> = object : Serializer<StoredPaymentMethod> {
            override fun serialize(modelObject: StoredPaymentMethod): JSONObject = JSONObject().apply {
                with(modelObject) { listOf(type, name, id, brand, lastFour, expiryMonth, expiryYear, holderName) }
                    .forEachIndexed { i, v -> v?.let { put(KEYS[i], it) } }
            }

            override fun deserialize(jsonObject: JSONObject): StoredPaymentMethod {
                val v = KEYS.map { if (jsonObject.has(it)) jsonObject.optString(it) else null }
                return StoredPaymentMethod(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7])
            }
        }
    }
}
