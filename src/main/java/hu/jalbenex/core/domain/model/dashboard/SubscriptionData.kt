/*
 * Dashboard entry carrying a list of subscription items, which may be empty.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

data class SubscriptionData(
    val subscriptions: List<SubscriptionItem>,
) : BaseDashboardData()
