package app.minigame.factories

/** Sending the minigame's result failed: the game needs a connection. */
internal object OnlineOnlyOnlyError : MinigameState()
