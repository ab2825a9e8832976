/*
 * Holds the deactivation screen's CustomerState, starting in DefaultCustomerState. It exposes the
 * presenter and tracker that deactivateAccount uses, and its events report the outcome.
 */
package hu.jalbenex.core.ui.profile.deactivation

import app.analytics2.HitBoxTracker
import customer.CustomerState
import customer.CustomerViewModel
import customer.DefaultCustomerState
import mvi.BaseViewModel
import mvi.UiEvent

class ProfileDeactivationViewModel(val profileDeactivationPresenter: CustomerViewModel, val analyticsManager: HitBoxTracker) : BaseViewModel<CustomerState>(DefaultCustomerState) {

    object DeactivationSucceededEvent : UiEvent
    object DeactivationFailedEvent : UiEvent
}
