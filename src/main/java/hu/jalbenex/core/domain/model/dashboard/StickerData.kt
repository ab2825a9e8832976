/*
 * Dashboard entry holding one loyalty sticker from the network model.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.data.network.model.loyalty.Sticker

data class StickerData(
    val sticker: Sticker
): BaseDashboardData()
