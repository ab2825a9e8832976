package ui.scratchcard

import app.remote.LoyaltyInteractor
import app.remote.LoyaltyRepository

class ScratchcardInteractors(
    val scratchcardInteractor: LoyaltyRepository,
    val loyaltyInteractor: LoyaltyInteractor
)
