/*
 * Top-level dashboard payload: optional loyalty member data, a list of content block trees, and
 * news items, all nullable.
 */
package hu.jalbenex.core.data.network.model.dashboard

import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DashboardResponse(
    val loyalty: LoyaltyMemberResponse?,
    val contentBlocks: List<DashboardBlock>?,
    val news: List<NewsResponseItem>?,
)
