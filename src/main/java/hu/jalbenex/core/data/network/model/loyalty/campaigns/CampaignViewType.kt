/*
 * Lists the two view types a campaign carries as its viewType.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

enum class CampaignViewType {
    Simple_challange_view,
    Punchcard_view,
}
