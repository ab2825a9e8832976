/*
 * Pairs a subscription definition id with an instance id, marked for Moshi adapter generation.
 */
package hu.jalbenex.core.data.network.model.subscription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionModificationRequest(
    val subscriptionDefinitionId: String,
    val subscriptionInstanceId: String
)
