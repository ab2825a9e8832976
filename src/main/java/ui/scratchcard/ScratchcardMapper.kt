package ui.scratchcard

import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard

/** Picks the customer's scratch card out of the loyalty member's campaigns (none when no scratch card campaign runs). */
class ScratchcardMapper : (LoyaltyMemberResponse) -> ScratchCard? {

    override fun invoke(member: LoyaltyMemberResponse): ScratchCard? = member.campaigns.scratchCard
}
