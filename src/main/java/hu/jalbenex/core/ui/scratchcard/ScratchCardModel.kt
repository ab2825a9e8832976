/*
 * A BaseViewModel over ScratchcardState that starts in Initial, holds its ScratchcardInteractors
 * and AppPreferences, and carries a mutable scratchCard, null until set, and a scratchPending flag
 * that starts false.
 */
package hu.jalbenex.core.ui.scratchcard

import app.data.AppPreferences
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import mvi.BaseViewModel
import mvi.UiEvent
import ui.scratchcard.Initial
import ui.scratchcard.ScratchcardInteractors
import ui.scratchcard.ScratchcardState

class ScratchCardModel(
    val scratchcardPresenter: ScratchcardInteractors,
    val persistentDataSource: AppPreferences
) : BaseViewModel<ScratchcardState>(Initial) {

    var scratchCard : ScratchCard? = null
    var scratchPending  = false

    object ModelFactory : UiEvent
}
