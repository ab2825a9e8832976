/*
 * Singleton label object bound to the available subscriptions string resource.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.R

object AvailableSubscriptionLabel : Label(R.string.available_subscriptions)
