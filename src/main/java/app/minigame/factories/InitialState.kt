package app.minigame.factories

/** The minigame screen before anything is loaded. */
internal object InitialState : MinigameState()
