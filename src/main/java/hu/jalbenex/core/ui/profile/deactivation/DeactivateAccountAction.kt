/*
 * Runs account deactivation in the view model's scope: logs an analytics event, shows loading
 * through EmptyCustomerState, calls the interactor, then restores DefaultCustomerState.
 */
package hu.jalbenex.core.ui.profile.deactivation

import androidx.lifecycle.viewModelScope
import app.remote.ServiceResult
import customer.DefaultCustomerState
import customer.EmptyCustomerState
import kotlinx.coroutines.launch

fun ProfileDeactivationViewModel.deactivateAccount() = viewModelScope.launch {
    analyticsManager.sendEvent("deactivate_account", null)
    setState(EmptyCustomerState)
    val result = profileDeactivationPresenter.customerInteractor.deactivateAccount()
    // Loading is cleared before either event fires; any non-Success result counts as failure.
    setState(DefaultCustomerState)
    when (result) {
        is ServiceResult.Success -> emitEvent(ProfileDeactivationViewModel.DeactivationSucceededEvent)
        else -> emitEvent(ProfileDeactivationViewModel.DeactivationFailedEvent)
    }
}
