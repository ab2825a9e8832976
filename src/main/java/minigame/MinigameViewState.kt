package minigame

/** The minigame screen's state. */
enum class MinigameViewState {
    /** Nothing to show yet. */
    Loading,

    /** The game's animation is loading. */
    AnimationLoading,

    /** The game is being played. */
    InProgress,

    /** The game is over without a reward. */
    Finished,

    /** The game is over and its reward is won. */
    Rewarded
}
