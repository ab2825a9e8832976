/*
 * Carries a LoyaltyInteractor, which the minigame presenter reaches through this field.
 */
package app.minigame.factories

import app.remote.LoyaltyInteractor

class MinigameInteractor(
    val loyaltyInteractor: LoyaltyInteractor,
)
