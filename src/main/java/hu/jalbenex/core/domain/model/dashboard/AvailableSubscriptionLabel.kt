package hu.jalbenex.core.domain.model.dashboard

object AvailableSubscriptionLabel : Label(R.string.available_subscriptions)
