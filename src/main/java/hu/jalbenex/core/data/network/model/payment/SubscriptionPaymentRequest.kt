/*
 * Request body pairing a required payment JSONObject with two optional ids that default to null.
 */
package hu.jalbenex.core.data.network.model.payment

import org.json.JSONObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPaymentRequest(
    val payment: JSONObject,
    val subscriptionId: String? = null,
    val billingAddressId: String? = null
)
