package app.minigame.factories

/** The minigame's result can only be shown online; the screen's callback runs when it is confirmed. */
internal object OnlineOnlyResult : MinigameState()
