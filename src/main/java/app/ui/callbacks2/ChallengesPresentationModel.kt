/*
 * Bundles the challenge items, an optional scratch card and the minigame list into one value for
 * display.
 */
package app.ui.callbacks2

import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.domain.model.dashboard.MinigameData
import hu.jalbenex.core.domain.model.dashboard.ScratchCardData

data class ChallengesPresentationModel(
    val challenges: List<ChallengeItem>,
    val scratchCard: ScratchCardData?,
    val minigameList: List<MinigameData>,
)
