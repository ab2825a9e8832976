/*
 * Groups nullable campaign sections; DashboardBlockName reads each field when building its
 * matching dashboard block.
 */
package hu.jalbenex.core.domain.model.dashboard

data class CampaignData(
    val scratchCardData: ScratchCardData?,
    val prizeWinningGameDataList: PrizeWinningGameDataList?,
    val challengesData: ChallengesData?,
    val agencyList: List<AgencyData>?,
    val minigameList: List<MinigameData>?,
)
