package ui.scratchcard

import app.data.AppPreferences
import app.remote.LoyaltyInteractor
import app.remote.LoyaltyRepository

class ScratchcardInteractors(
    val scratchcardInteractor: LoyaltyRepository,
    val loyaltyInteractor: LoyaltyInteractor
)

/** The scratch card view model's interactors, as the fetch and reveal steps name them. */
val hu.jalbenex.core.ui.scratchcard.ScratchCardModel.presenter: ScratchcardInteractors
    get() = scratchcardPresenter

/** The stored loyalty data, which revealing the card and leaving it make stale: the next read goes to the server. */
class ScratchcardDataSource(private val persistentDataSource: AppPreferences) {
    fun reset() = persistentDataSource.invalidateLoyaltyOfflineData()

    fun close() = reset()
}

val hu.jalbenex.core.ui.scratchcard.ScratchCardModel.dataSource: ScratchcardDataSource
    get() = ScratchcardDataSource(persistentDataSource)
