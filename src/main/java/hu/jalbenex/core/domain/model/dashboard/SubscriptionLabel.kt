/*
 * Singleton dashboard label that shows the subscription section string resource.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.R

data object SubscriptionLabel : Label(
    R.string.app_dashboard_subscription_label_text,
)
