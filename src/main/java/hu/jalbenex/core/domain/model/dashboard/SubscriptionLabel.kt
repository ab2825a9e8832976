package hu.jalbenex.core.domain.model.dashboard

data object SubscriptionLabel : Label(
    R.string.app_dashboard_subscription_label_text,
)
