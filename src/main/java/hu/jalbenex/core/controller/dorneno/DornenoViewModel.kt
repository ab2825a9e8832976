/*
 * Holds the consent screen's state, which starts at DornenoAccepted, and defines the three events
 * that DornenoActivity turns into result codes.
 */
package hu.jalbenex.core.controller.dorneno

import mvi.BaseViewModel
import mvi.UiEvent
import app.dorneno.ConsentInteractors
import app.dorneno.DornenoAccepted
import app.dorneno.DornenoEvent

class DornenoViewModel(
    val dornenoPresenter: ConsentInteractors
) : BaseViewModel<DornenoEvent>(DornenoAccepted) {

    object ExitEvent : UiEvent
    object DeclineEvent : UiEvent
    object CompletedEvent : UiEvent
}
