package hu.jalbenex.core.domain.model

/** What the rewards tab's pages show: the customer's tier, the loyalty offers and the partner offers. */
data class RewardsPagerData(
    val currentTier: TierLevel?,
    val loyaltyData: LoyaltyData?,
    val telleTixData: TelleTixData?
)
