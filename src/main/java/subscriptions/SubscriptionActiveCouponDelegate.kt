package subscriptions

import app.adapter.DelegateAdapter
import app.analytics2.HitBoxTracker
import app.di.AutoLoginModel
import app.subscription.delegates.OfferItemInitializer
import app.subscription.delegates.OfferItemMatcher
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.dashboard.Label
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

/**
 * A subscription the customer can buy, shown as an offer card: the first commit's [OfferItemInitializer] (picture,
 * title, price with the original struck through). A tap runs [onTap] with the card as the shared element, and
 * [analyticsManager] logs the offer's visible event once the card is in view.
 */
fun SubscriptionActiveCouponDelegate(onTap: OfferTapHandler, analyticsManager: HitBoxTracker): DelegateAdapter<*, *, *> =
    ItemDelegate<SubscriptionItem, AutoLoginModel>(
        R.layout.item_subscription_offer,
        OfferItemMatcher,
        OfferItemInitializer(analyticsManager, onTap)
    )

/** A heading: of the subscriptions page (the customer's own subscriptions, then the ones it can buy), and of a dashboard block. */
fun LabelDelegate(): DelegateAdapter<*, *, *> =
    ItemDelegate<Label, AutoLoginModel>(
        R.layout.item_subscriptions_label,
        { _, _ -> this is Label },
        {
            val title = findView<RemoteTextView>(R.id.title)
            bind { title.setTextRemote(item.label) }
        }
    )
