/*
 * Holds the consent screen state, starting at ConsentAccepted, and exposes the consent handler,
 * preferences and analytics tracker that loadCampaign uses.
 */
package hu.jalbenex.core.ui.pwg.tracking

import app.analytics2.HitBoxTracker
import app.data.AppPreferences
import mvi.BaseViewModel
import mvi.UiEvent
import app.loyalty2.ConsentAccepted
import app.loyalty2.ConsentState
import app.loyalty2.LoyaltyConsentHandler

internal class PrizeWinningGameTrackingViewModel(
    val prizeWinningGameTrackingPresenter: LoyaltyConsentHandler,
    val persistentDataSource: AppPreferences,
    val analyticsManager: HitBoxTracker
) : BaseViewModel<ConsentState>(ConsentAccepted) {

    /**
     * These are payload-free singletons, which the fragment matches by identity.
     */
    object ErrorEvent : UiEvent
    object SuccessEvent : UiEvent
}
