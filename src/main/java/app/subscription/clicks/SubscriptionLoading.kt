package app.subscription.clicks

/** The subscription detail screen waits for a change or a load to finish. */
object SubscriptionLoading : SubscriptionDetailNavigation()
