package app.rewards

/** The rewards are being loaded for the first time. */
object LoadingState : RewardsViewState()
