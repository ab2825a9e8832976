package ui.scratchcard

import app.remote.LoyaltyInteractor
import app.remote.LoyaltyRepository

class ScratchcardInteractors(
    val scratchcardInteractor: LoyaltyRepository,
    val loyaltyInteractor: LoyaltyInteractor
)

/** The scratch card view model's interactors, as the fetch and reveal steps name them. */
val hu.jalbenex.core.ui.scratchcard.ScratchCardModel.presenter: ScratchcardInteractors
    get() = scratchcardPresenter
