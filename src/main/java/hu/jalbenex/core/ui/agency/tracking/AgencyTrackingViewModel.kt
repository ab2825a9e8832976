/*
 * Holds the presenter, preferences and analytics used by the revoke flow. It starts in
 * PrimaryOption so content shows immediately, and declares the success and failure events the
 * fragment turns into toasts.
 */
package hu.jalbenex.core.ui.agency.tracking

import agencytracking.AgencyTrackingPresenter
import app.ui.nav.Option
import app.ui.nav.PrimaryOption
import analytics.AnalyticsManager
import app.data.AppPreferences as PersistentDataSource
import mvi.BaseViewModel
import mvi.UiEvent

class AgencyTrackingViewModel(
    val agencyTrackingPresenter: AgencyTrackingPresenter,
    val persistentDataSource: PersistentDataSource,
    val analyticsManager: AnalyticsManager,
) : BaseViewModel<Option>(
    initialState = PrimaryOption,
) {
    object SuccessEvent : UiEvent

    object FailureEvent : UiEvent
}
