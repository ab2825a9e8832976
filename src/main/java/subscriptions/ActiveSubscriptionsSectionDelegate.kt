package subscriptions

import android.view.View
import app.adapter.DelegateAdapter
import app.di.AutoLoginModel
import app.subscription.delegates.ActiveSubscriptionsMatcher
import app.subscription.delegates.ActiveSubscriptionsSection
import app.subscription.delegates.SectionInitializer
import app.subscription.delegates.SubscriptionItemMatcher
import app.subscription.delegates.SubscriptionItemViewHolder
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

/**
 * The "my subscriptions" row: the customer's active subscriptions in a list of their own
 * (SectionInitializer sets it up); a tap on one opens it with its card as the shared element.
 */
fun ActiveSubscriptionsSectionDelegate(onSubscriptionClick: (SubscriptionItem, View?) -> Unit): DelegateAdapter<*, *, *> =
    ItemDelegate<ActiveSubscriptionsSection, AutoLoginModel>(
        R.layout.item_active_subscriptions_section,
        ActiveSubscriptionsMatcher,
        { SectionInitializer(ActiveSubscriptionDelegate(onSubscriptionClick), 0).invoke(this) }
    )

/** One active subscription of the section: logo, title, uses left and its alert banner. */
fun ActiveSubscriptionDelegate(onSubscriptionClick: (SubscriptionItem, View?) -> Unit): DelegateAdapter<*, *, *> =
    ItemDelegate<SubscriptionItem, AutoLoginModel>(
        R.layout.item_active_subscription,
        SubscriptionItemMatcher,
        {
            val holder = SubscriptionItemViewHolder(this) { item, view, _ -> onSubscriptionClick(item, view) }
            bind { holder.bind(item) }
        }
    )
