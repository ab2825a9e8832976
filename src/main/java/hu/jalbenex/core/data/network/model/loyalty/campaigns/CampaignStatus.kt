/*
 * Lists the two states a campaign's status can take, Active or Completed.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

enum class CampaignStatus {
    Active,
    Completed,
}
