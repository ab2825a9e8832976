/*
 * Display state of one tier milestone: progress, tier, reached flag, secure points.
 */
package app.ui.callbacks2

import hu.jalbenex.core.domain.model.TierLevel

data class MilestonePresentationModel(
    val progress: Float,
    val tier: TierLevel,
    val isReached: Boolean,
    val tierSecurePoints: Int,
)
