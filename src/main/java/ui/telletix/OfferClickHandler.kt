/*
 * Handles a tap on a partner offer. An offer with a known render type is logged as a TapOfferEvent
 * and then opens its detail screen, with the tapped view used for the transition. An offer of
 * unknown render type is neither logged nor opened; it only emits ClearEvent to the fragment's
 * view model.
 */
package ui.telletix

import android.view.View
import app.promotions.PromotionsListViewModel
import hu.jalbenex.core.domain.model.GarnoDexItem
import hu.jalbenex.core.ui.partnerofferdetails.GarnoDexDetailFragment
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import hu.jalbenex.core.util.analytics.event.TapOfferEvent

// Bound reference to the fragment's handling of a tapped partner offer
internal class OfferClickHandler(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (GarnoDexItem, View, Int) -> Unit {

    override fun invoke(offer: GarnoDexItem, view: View, index: Int) {
        val fragment = receiver as TelleTixFragment
        if (!offer.isUnknownRenderType) {
            with(fragment.viewModel) {
                // The event records the index supplied by the caller as the offer's position,
                // along with its title, id and whether it carries a code.
                analyticsManager.logEvent(
                    TapOfferEvent(
                        offerType = BaseOfferEvent.OfferType.partner_offer,
                        offerName = offer.title,
                        offerId = offer.id,
                        offerLocation = BaseOfferEvent.Location.partner_offers,
                        offerPosition = index,
                        isCodeIncluded = offer.isBarcoded
                    )
                )
            }
            // Logging happens before navigation, so a tap is recorded even if navigating fails.
            GarnoDexDetailFragment.Navigator.navigateToDetail(fragment, offer, view)
        } else {
            fragment.viewModel.emitEvent(PromotionsListViewModel.ClearEvent)
        }
    }
}
