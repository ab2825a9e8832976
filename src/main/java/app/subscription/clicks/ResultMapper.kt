/*
 * One function object serves two kinds of caller, chosen by mode. Target and input are untyped and
 * cast according to mode, so pairing a mode with the wrong target or input throws
 * ClassCastException.
 */
package app.subscription.clicks

import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.domain.model.RedeemOptionDetails
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailViewModel

// mode 0: shows the loaded subscription on the fragment; otherwise: looks up the redeem option by its id
class ResultMapper(private val target: Any, private val mode: Int) : Function1<Any, Any?> {
    override fun invoke(it: Any): Any? {
        when (mode) {
            0 -> {
                // Mode 0 needs the detail fragment as target; the view model is updated before
                // showing, so both hold the same item.
                val subscription = it as SubscriptionItem
                val fragment = target as SubscriptionDetailFragment
                (fragment.viewModel as SubscriptionDetailViewModel).subscription = subscription
                fragment.showSubscription(subscription)
                return Unit
            }
            else -> {
                val response = it as LoyaltyMemberResponse
                // Any missing link, whether no sticker, no option list or no option with a
                // matching id, yields null instead of details.
                val sticker = response.sticker ?: return null
                val redeemOptionsList = sticker.redeemOptionsList ?: return null
                // Target must be the wanted option id as a String; if ids repeat, the first match
                // wins.
                val option = redeemOptionsList.firstOrNull { option -> option.id == target as String } ?: return null
                // For example, option "a" on a sticker with 5 collected stickers gives details
                // pairing "a" with 5.
                return RedeemOptionDetails(option, sticker.collectedStickers)
            }
        }
    }
}
