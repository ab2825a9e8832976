package app.minigame.factories

/** The result is sent and a resume was asked for: the screen closes. */
internal object QuitDialog : MinigameState()
