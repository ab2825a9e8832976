/*
 * Tags an item may carry; the item adapter treats it as optional.
 */
package hu.jalbenex.core.domain.model.subscription

enum class SubscriptionTag {
  COFFEE,
  HOT_DOG,
  CARWASH,
  TOP_DEAL,
}
