/*
 * Handles a tap on a scratch card in the rewards list. It first logs a tap-offer analytics event
 * carrying the card's campaign description, campaign id and list position. It then navigates to
 * the scratch card screen with the tapped view as an optional shared element.
 */
package rewards.ui

import android.view.View
import app.ext.navigateWithOptionalElement
import app.rewards.ActionRewardsToScratchcard
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import hu.jalbenex.core.util.analytics.event.TapOfferEvent
import hu.jalbenex.core.ui.rewards.BaseRewardsFragment

class ScratchCardClickHandler(
    private val fragment: BaseRewardsFragment<*>
) : (ScratchCard, View, Int?) -> Unit {
    override fun invoke(
        scratchCard: ScratchCard,
        view: View,
        position: Int?
    ) {
        // A null position is logged as 0, the same value the first item gets.
        val tapOfferEvent = TapOfferEvent(
            offerType = BaseOfferEvent.OfferType.scratch_card,
            offerName = scratchCard.campaignDescription,
            offerId = scratchCard.campaignId,
            offerLocation = BaseOfferEvent.Location.rewards,
            offerPosition = position ?: 0,
            isCodeIncluded = false
        )
        fragment.analyticsManager.logEvent(tapOfferEvent)

        fragment.navigateWithOptionalElement(
            direction = ActionRewardsToScratchcard(false),
            sharedElementView = view,
            waitForFardTransition = true
        )
    }
}
