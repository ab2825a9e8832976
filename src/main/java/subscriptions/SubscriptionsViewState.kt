package subscriptions

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

/** What the "my subscriptions" screen shows. */
sealed class SubscriptionsViewState

/** Nothing loaded yet: the screen starts loading. */
object SubscriptionsIdle : SubscriptionsViewState()

object SubscriptionsLoading : SubscriptionsViewState()

/** The customer's subscriptions. */
data class SubscriptionsLoaded(val subscriptions: List<SubscriptionItem>) : SubscriptionsViewState()
