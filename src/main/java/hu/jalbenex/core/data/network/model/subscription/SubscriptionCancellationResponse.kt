/*
 * Holds a subscription instance status and a cancellation timestamp; the annotation asks Moshi to
 * generate its JSON adapter.
 */
package hu.jalbenex.core.data.network.model.subscription

import hu.jalbenex.core.domain.model.subscription.SubscriptionInstanceStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionCancellationResponse(
    val status: SubscriptionInstanceStatus,
    val cancellationTimestamp: Long
)
