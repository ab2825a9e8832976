/*
 * Carries the subscription definition, instance and billing address ids; Moshi generates its JSON
 * adapter from the annotation.
 */
package hu.jalbenex.core.data.network.model.subscription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateSubscriptionBillingAddressRequest(
    val subscriptionDefinitionId: String,
    val subscriptionInstanceId: String,
    val billingAddressId: String
)
