/*
 * Lists the states a subscription instance's status can take.
 */
package hu.jalbenex.core.domain.model.subscription

enum class SubscriptionInstanceStatus {
    ACTIVE, WAITING_FOR_PAYMENT, CANCELLED, CANCELLED_MERGE, UNKNOWN
}
