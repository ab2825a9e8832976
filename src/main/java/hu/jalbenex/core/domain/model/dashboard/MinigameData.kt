/*
 * Wraps one minigame so it can sit among other BaseDashboardData items.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame

data class MinigameData(val minigame: Minigame) : BaseDashboardData()
