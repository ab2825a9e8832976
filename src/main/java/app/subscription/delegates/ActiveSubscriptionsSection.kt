/*
 * Wraps the list of active subscriptions as one item, so a whole section can be placed in a list.
 */
package app.subscription.delegates

import app.di.AutoLoginModel

data class ActiveSubscriptionsSection(
    val activeSubscriptionsList: List<AutoLoginModel>
) : AutoLoginModel
