/*
 * Wraps the campaign list with an optional scratch card, a non-null prize-winning game list, and
 * nullable lists of agency games and minigames.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CampaignResponse(
    val campaigns: List<Campaign>,
    val scratchCard: ScratchCard?,
    val prizeWinningGames: List<PrizeWinningGame>,
    val agencyGames: List<AgencyGame>?,
    val minigames: List<Minigame>?,
)
