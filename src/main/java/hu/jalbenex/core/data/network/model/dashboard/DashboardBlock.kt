/*
 * Dashboard block with a required name and an optional list of nested child blocks, forming a
 * tree.
 */
package hu.jalbenex.core.data.network.model.dashboard

import com.squareup.moshi.JsonClass
import hu.jalbenex.core.domain.model.dashboard.DashboardBlockName

@JsonClass(generateAdapter = true)
class DashboardBlock(
    val name: DashboardBlockName,
    val blocks: List<DashboardBlock>?,
)
