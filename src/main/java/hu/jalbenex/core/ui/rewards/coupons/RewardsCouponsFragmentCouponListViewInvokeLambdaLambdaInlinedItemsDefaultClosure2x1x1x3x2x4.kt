/*
 * Draws one FilterButton for each index of offerTypeCounts. Its label joins the localized copyKey
 * text with the count, its selection comes from selectedOfferTypes, and its click goes to an
 * OfferTypeFilterClick for the fragment and pair.
 */
package hu.jalbenex.core.ui.rewards.coupons

import S.k_2
import androidx.compose.runtime.MutableState
import S.v1_2

import hu.jalbenex.core.data.network.model.loyalty.OfferType

import app.ui.FilterButton

import compose.localizedStringForKey

class RewardsCouponsFragmentCouponListViewInvokeLambdaLambdaInlinedItemsDefaultClosure2x1x1x3x2x4(
    val offerTypeCounts: List<*>,
    val fragment: RewardsCouponsFragment,
    selectedOfferTypesState: MutableState<*>,
) : Function4<E.c_2, Int, k_2, Int, Unit> {

    val selectedOfferTypes: v1_2<*> = selectedOfferTypesState

    override fun invoke(itemScope: E.c_2, index: Int, composer: k_2, changed: Int) {
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composer.I(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(index)) 32 else 16
        }
        // The slots are itemScope 2/4 and index 16/32. Matching 146 also needs bit 128, which only
        // changed can supply: e.g. changed 128 with both checks false gives 146.
        if ((dirty and 0x93) == 146 && composer.s()) {
            composer.w()
        } else {
            // Each entry pairs an offer type with its coupon count
            val pair = offerTypeCounts[index] as Pair<*, *>
            composer.J(-1618694044)
            // For example, a type whose copyKey localizes to Food and whose count is 3 reads "Food
            // (3)".
            val label = "${localizedStringForKey((pair.first as OfferType).copyKey, composer)} (${pair.second})"
            composer.J(-52211127)
            val fragment = this.fragment
            // The click handler is rebuilt when I() flags the fragment or the pair.
            val invalid = composer.I(fragment) or composer.I(pair)
            var click = composer.f()
            if (invalid || click === k_2.a_2.a) {
                click = OfferTypeFilterClick(fragment, pair)
                composer.B(click)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = click as Function0<Unit>
            composer.A()
            // The button is selected when the current selectedOfferTypes list contains this
            // entry's offer type.
            FilterButton(label, onClick, (selectedOfferTypes.value as List<*>).contains(pair.first), null, composer, 0)
            composer.A()
        }
    }
}
