/*
 * States an item can have; the list filters keep only ACTIVE.
 */
package hu.jalbenex.core.domain.model.subscription

enum class SubscriptionStatus {
  ACTIVE,
  DRAFT,
  INACTIVE
}
