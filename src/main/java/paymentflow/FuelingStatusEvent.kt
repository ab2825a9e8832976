package paymentflow

import mvi.UiEvent

// What the polling of a fueling transaction's status reports to its screen.
sealed class FuelingStatusEvent : UiEvent {
    // The fueling was aborted; timeOutAge is how long (ms) the transaction waited before it was given up.
    data class Aborted(val timeOutAge: Long?) : FuelingStatusEvent()
}
