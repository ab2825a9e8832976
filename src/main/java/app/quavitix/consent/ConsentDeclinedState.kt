package app.quavitix.consent

/** The prize winning game's consent is not (yet) accepted. */
object ConsentDeclinedState : ConsentUiState()
