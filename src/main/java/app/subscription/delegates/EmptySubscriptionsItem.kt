package app.subscription.delegates

import app.di.AutoLoginModel

/** The list row telling the customer they have no subscriptions. */
object EmptySubscriptionsItem : AutoLoginModel
