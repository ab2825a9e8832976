package hu.jalbenex.core.ui.tier.overview

import app.data.AppPreferences
import app.remote.LoyaltyInteractor
import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.TierOverviewData
import hu.jalbenex.core.domain.model.TierometerData

/** Loads the loyalty member's tier standing for the tier overview. */
class TierOverviewPresenter(
    private val loyaltyInteractor: LoyaltyInteractor,
    private val persistentDataSource: AppPreferences
) {
    suspend fun load(): ServiceResult<TierOverviewData> =
        loyaltyInteractor.getLoyaltyMember().map {
            TierOverviewData(TierometerData.getFromLoyaltyResponse(it, persistentDataSource))
        }
}
