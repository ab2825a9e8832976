/*
 * Filters a possibly null item list by status and subscription flag. A null list gives null, and
 * items that are not ACTIVE pass no filter.
 */
package hu.jalbenex.core.domain.model.subscription

fun List<SubscriptionItem>?.filterMySubscriptions() =
    this?.filter { it.status == SubscriptionStatus.ACTIVE && it.isSubscribed }

/**
 * The `== true` check counts a missing subscriptionInstance or missing redeemItems as having no
 * coupons.
 */
fun List<SubscriptionItem>?.filterMySubscriptionsWithCoupons() =
    filterMySubscriptions()?.filter { subscriptionItem ->
      subscriptionItem.subscriptionInstance?.redeemItems?.isNotEmpty() == true
    }

fun List<SubscriptionItem>?.filterNotYetSubscribed() =
    this?.filter { it.status == SubscriptionStatus.ACTIVE && !it.isSubscribed }
