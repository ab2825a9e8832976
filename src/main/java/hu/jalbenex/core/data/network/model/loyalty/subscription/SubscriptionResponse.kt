/*
 * Wraps one required subscriptions list; Moshi reads and writes it through
 * SubscriptionResponseJsonAdapter.
 */
package hu.jalbenex.core.data.network.model.loyalty.subscription

import com.squareup.moshi.JsonClass
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

@JsonClass(generateAdapter = true)
data class SubscriptionResponse(
    val subscriptions: List<SubscriptionItem>,
)
