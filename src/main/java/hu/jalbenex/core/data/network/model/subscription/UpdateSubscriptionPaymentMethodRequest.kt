/*
 * Bundles the definition and instance ids with a payment method kept as an org.json JSONObject,
 * marked for Moshi adapter generation.
 */
package hu.jalbenex.core.data.network.model.subscription

import com.squareup.moshi.JsonClass
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class UpdateSubscriptionPaymentMethodRequest(
    val subscriptionDefinitionId: String,
    val subscriptionInstanceId: String,
    val paymentMethod: JSONObject
)
