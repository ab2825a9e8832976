package hu.jalbenex.move.ui.profile.mobility.linking

import androidx.annotation.StringRes
import app.mobility.linking.LinkState
import app.mobility.linking.LinkingInteractors
import app.mobility.linking.ReadyState
import mvi.BaseViewModel
import mvi.UiEvent

/** Links a mobility partner's account to the customer with a linking code. */
class LinkMobilityAccountViewModel(val interactors: LinkingInteractors) : BaseViewModel<LinkState>(ReadyState) {

    /** The partner whose account the screen links. */
    lateinit var uiState: LinkMobilityAccountScreenConfig

    /** Shows [messageRes] on the screen's toast and moves to [state]. */
    fun showError(@StringRes messageRes: Int, state: LinkState) {
        setState(state)
        emitEvent(AutocompleteListEvent(messageRes))
    }

    /** The account got linked. */
    object PlaceSelectedEvent : UiEvent

    /** A message for the screen's toast. */
    class AutocompleteListEvent(@StringRes val text: Int) : UiEvent
}
