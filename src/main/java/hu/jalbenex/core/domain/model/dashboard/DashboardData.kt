/*
 * Holds the dashboard's optional loyalty, campaign and news sections, plus the block display
 * order, block dependencies and a consent flag.
 */
package hu.jalbenex.core.domain.model.dashboard

data class DashboardData(
    val loyaltyData: LoyaltyData?,
    val campaignData: CampaignData?,
    val newsData: NewsData?,
    val dashboardBlockOrder: List<DashboardBlockName>,
    val dashboardBlockDependency: Map<DashboardBlockName, List<DashboardBlockName>>,
    val isGarnoDexConsented: Boolean
)
