package app.subscription.delegates

import app.di.AutoLoginModel

/** The row closing the subscriptions list, leading to the available subscriptions. */
object SubscriptionsFooterItem : AutoLoginModel
