package app.minigame.factories

import app.remote.LoyaltyInteractor

internal class MinigameInteractor(
    val loyaltyInteractor: LoyaltyInteractor,
)
