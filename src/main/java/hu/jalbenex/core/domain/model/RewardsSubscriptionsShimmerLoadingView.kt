package hu.jalbenex.core.domain.model

/** The placeholder item shown while the subscriptions load. */
object RewardsSubscriptionsShimmerLoadingView
