package hu.jalbenex.core.ui.dashboard.badge.checkyourbadges

import app.analytics2.HitBoxTracker
import app.data.AppPreferences
import app.ui.listener.CustomerPresenter
import app.ui.listener.LoadingState
import app.ui.listener.UiState
import mvi.BaseViewModel
import mvi.UiEvent

/**
 * ViewModel of the badge onboarding screen that saves the personal offers consent.
 */
class CheckYourBadgesViewModel(val checkYourBadgesPresenter: CustomerPresenter, val persistentDataSource: AppPreferences,val analyticsManager: HitBoxTracker) : BaseViewModel<UiState>(LoadingState)
{
    object ErrorToastEvent : UiEvent
    object ConsentUpdatedEvent : UiEvent

    // Saves the personal offers consent the user gave.
    fun confirm() {
        launch { ConsentSaver() }
    }
}
