/*
 * Asks the customer interactor to resend verification and shows Loading during the call. It then
 * returns to Idle on every path and emits ResendSucceeded for any Success, whatever its body, or
 * ResendFailed otherwise.
 */
package hu.jalbenex.core.ui.unverified

import app.remote.ServiceResult
import Rg.Idle
import Rg.Loading

internal class ResendVerificationCoroutine(
    private val viewModel: UnverifiedViewModel
) {
    suspend operator fun invoke() {
        viewModel.setState(Loading)

        when (
            viewModel.unverifiedPresenter.customerInteractor.resendVerification()
        ) {
            is ServiceResult.Success<*> -> {
                viewModel.setState(Idle)
                viewModel.emitEvent(UnverifiedViewModel.ResendSucceeded)
            }

            else -> {
                viewModel.setState(Idle)
                viewModel.emitEvent(UnverifiedViewModel.ResendFailed)
            }
        }
    }
}
