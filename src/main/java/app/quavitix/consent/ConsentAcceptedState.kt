package app.quavitix.consent

/** The customer accepted the prize winning game's consent. */
object ConsentAcceptedState : ConsentUiState()
