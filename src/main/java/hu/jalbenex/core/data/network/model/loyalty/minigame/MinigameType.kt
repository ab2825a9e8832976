package hu.jalbenex.core.data.network.model.loyalty.minigame

/** Kind of engagement sent to the loyalty backend when a member plays a game. */
enum class MinigameType {
    MINIGAME,
}
