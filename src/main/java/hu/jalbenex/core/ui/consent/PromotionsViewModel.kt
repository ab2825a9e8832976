/*
 * Holds the dependencies used to save the marketing consents and starts in EmptyArgsDestination,
 * which PromotionsFragment renders with loading hidden.
 */
package hu.jalbenex.core.ui.consent

import app.analytics2.HitBoxTracker
import android.annotation.SuppressLint
import android.content.Context
import app.consent.CustomerInteractorHolder
import app.consent.EmptyArgsDestination
import app.consent.DirectionArgsDestination as PromotionsViewState
import app.data.AppPreferences
import mvi.BaseViewModel
import mvi.UiEvent

/**
 * Silences the lint warning about keeping a Context in a ViewModel field.
 */
@SuppressLint("StaticFieldLeak")
class PromotionsViewModel(
    val context: Context,
    val promotionsPresenter: CustomerInteractorHolder,
    val persistentDataSource: AppPreferences,
    val analyticsManager: HitBoxTracker
): BaseViewModel<PromotionsViewState>(EmptyArgsDestination) {

    /**
     * PromotionsFragment shows an unknown-error toast for this event and runs the permission check
     * and navigation for OpenNextEvent.
     */
    object ShowErrorEvent : UiEvent
    object OpenNextEvent : UiEvent
}
