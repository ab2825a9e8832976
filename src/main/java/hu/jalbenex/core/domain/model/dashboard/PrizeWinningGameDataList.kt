/*
 * Wraps the campaign list as one serializable dashboard entry.
 */
package hu.jalbenex.core.domain.model.dashboard

import java.io.Serializable

data class PrizeWinningGameDataList(
    val pwgList: List<PrizeWinningGameData>,
) : BaseDashboardData(), Serializable
