package app.subscription.clicks

// The subscription detail screen before any navigation was asked for
object SubscriptionDetailIdle : SubscriptionDetailNavigation()
