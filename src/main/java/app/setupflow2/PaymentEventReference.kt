package app.setupflow2

import mvi.UiEvent

// Where the setup flow helper reports its outcome (the loader view model's event queue).
typealias PaymentEventReference = (UiEvent) -> Unit
