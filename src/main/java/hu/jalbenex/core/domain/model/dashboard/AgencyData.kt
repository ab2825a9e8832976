/*
 * Wraps one agency game so it can appear as a dashboard item.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame

data class AgencyData(
    val agency: AgencyGame
) : BaseDashboardData()
