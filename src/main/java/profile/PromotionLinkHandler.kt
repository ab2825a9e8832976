package profile

import hu.jalbenex.core.ui.profile.ProfileFragment
import hu.jalbenex.core.ui.profile.promotions.PromotionsListFragment
import kotlin.text.MatchResult

/**
 * Opens the promotions list through PromotionsListFragment.Navigator with capture group 1 of the
 * match, which must therefore have at least one group.
 */
class PromotionLinkHandler(val fragment: ProfileFragment) : (MatchResult) -> Unit {
    override fun invoke(result: MatchResult) {
        val matchedValue = result.groupValues[1]
        PromotionsListFragment.Navigator.navigateToPromotions(
            fragment,
            matchedValue
        )
    }
}
