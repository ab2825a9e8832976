/*
 * Dashboard entry holding one scratch card from the network model.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard

data class ScratchCardData(
    val scratchCard: ScratchCard
): BaseDashboardData()
