/*
 * Pairs a nullable list of dashboard blocks with a nullable list of news items; @JsonClass
 * requests a generated Moshi adapter.
 */
package hu.jalbenex.core.data.persistent

import hu.jalbenex.core.data.network.model.dashboard.DashboardBlock
import hu.jalbenex.core.data.network.model.dashboard.NewsResponseItem
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
class DashboardExtraOfflineData constructor(
    val dashboardBlocks: List<DashboardBlock>?, val news: List<NewsResponseItem>?
)
