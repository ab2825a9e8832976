package elrelor

import hu.jalbenex.core.data.network.model.elrelor.RMSChoiceData

// The rate-my-shopping dialog: rating asked, reasons loading, reasons of the chosen rating shown, thanks shown.
sealed class ElreLorViewState {
    object Idle : ElreLorViewState()

    object Loading : ElreLorViewState()

    data class Loaded(val data: RMSChoiceData) : ElreLorViewState()

    data class Submitted(val text: String) : ElreLorViewState()
}
