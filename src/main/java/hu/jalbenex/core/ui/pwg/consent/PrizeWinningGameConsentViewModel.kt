/*
 * Consent view model whose state starts as declined, meaning the loading overlay is hidden. The
 * consentSubmit extension uses its presenter and preferences and emits ErrorEvent on failure. On
 * success it calls submitConsent, which records the registration and emits NavigateNextEvent.
 */
package hu.jalbenex.core.ui.pwg.consent

import analytics.AnalyticsManager
import app.data.AppPreferences
import analytics.events.PrizeWinningGameConsentChangedEvent
import mvi.BaseViewModel
import mvi.UiEvent
import app.quavitix.consent.ConsentDeclinedState
import app.quavitix.consent.ConsentInteractors
import app.quavitix.consent.ConsentUiState
import facebook.FacebookManager

internal class PrizeWinningGameConsentViewModel(
    internal val prizeWinningGameConsentPresenter: ConsentInteractors,
    internal val persistentDataSource: AppPreferences,
    private val analyticsManager: AnalyticsManager,
    private val facebookManager: FacebookManager
) : BaseViewModel<ConsentUiState>(ConsentDeclinedState) {

    /**
     * Declared as objects, so the fragment matches them by identity in its when.
     */
    object ErrorEvent: UiEvent
    object NavigateNextEvent: UiEvent

    /**
     * Analytics, the Facebook event and marking registration all run before the navigation event
     * is emitted.
     */
    internal fun submitConsent() {
        analyticsManager.logEvent(PrizeWinningGameConsentChangedEvent(true))
        facebookManager.logEvent("fb_mobile_pwg_registered")
        persistentDataSource.markRegistered()
        emitEvent(NavigateNextEvent)
    }
}
