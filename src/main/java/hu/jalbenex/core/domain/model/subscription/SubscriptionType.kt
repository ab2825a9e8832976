/*
 * Item type values; the item adapter reads this field as optional.
 */
package hu.jalbenex.core.domain.model.subscription

enum class SubscriptionType {
  PUBLIC,
  PRIVATE,
}
