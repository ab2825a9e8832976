/*
 * Holds what a tierometer needs: points, tier ceiling, current tier, milestones, progress
 * percentage, info content and two display flags. getFromLoyaltyResponse builds it by merging a
 * loyalty response with flags read from stored preferences.
 */
package hu.jalbenex.core.domain.model

import app.data.AppPreferences
import app.ui.callbacks2.MilestonesPresentationModel
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.data.network.model.loyalty.TierometerInfo

data class TierometerData(
    val currentPoints: Int,
    val tierMaxPoints: Int,
    val currentTier: TierLevel,
    val milestonesPresentationModel: MilestonesPresentationModel?,
    val showTierometerInfoButtonPulsation: Boolean,
    val tierPercentage: Float,
    val tierometerInfo: TierometerInfo,
    val showTierBenefitsCard: Boolean,
) {

    companion object {

        /**
         * TierLevel.valueOf needs the response's tier string to match an entry name exactly, such
         * as "Tier_Level_2"; any other value throws IllegalArgumentException.
         */
        fun getFromLoyaltyResponse(loyalty: LoyaltyMemberResponse, persistentDataSource: AppPreferences): TierometerData {
            return TierometerData(
                currentPoints = loyalty.points.currentPoints,
                tierMaxPoints = loyalty.tierMaxPoints,
                currentTier = TierLevel.valueOf(loyalty.tier.currentTier),
                milestonesPresentationModel = MilestonesPresentationModel(loyalty.points.currentPoints, loyalty.milestones),
                showTierometerInfoButtonPulsation = persistentDataSource.dashboardExtraDataHelper.tierometerInfoButtonShouldPulsate,
                tierPercentage = loyalty.tierometer.tierPercentage,
                tierometerInfo = if (persistentDataSource.dashboardExtraDataHelper.showTemporaryTierometerInfo)
                    loyalty.tierometer.getTmpInfoOrDefaultAsFallback()
                else
                    loyalty.tierometer.defaultInfo,
                showTierBenefitsCard = loyalty.tierometer.showTierBenefitsCard,
            )
        }
    }
}
