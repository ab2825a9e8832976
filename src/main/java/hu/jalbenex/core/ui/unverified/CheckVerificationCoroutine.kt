/*
 * Checks the customer's verification status through the presenter and shows Loading while the call
 * runs. A successful true result marks the stored customer as verified. It then returns to Idle
 * and emits UserVerification; any non-Success result emits VerificationFailed instead.
 */
package hu.jalbenex.core.ui.unverified

import app.remote.ServiceResult
import Rg.Idle
import Rg.Loading

internal class CheckVerificationCoroutine(
    private val viewModel: UnverifiedViewModel
) {
    suspend operator fun invoke() {
        viewModel.setState(Loading)

        when (val result = viewModel.unverifiedPresenter.checkVerification()) {
            is ServiceResult.Success<Boolean> -> {
                if (result.body) {
                    // When no customer is stored, nothing is saved, but the emitted event still
                    // reports true.
                    viewModel.persistentDataSource.customer?.let { customer ->
                        viewModel.persistentDataSource.customer = customer.copy(isVerified = true)
                        viewModel.persistentDataSource.customerIsVerified = true
                    }
                }
                viewModel.setState(Idle)
                viewModel.emitEvent(UnverifiedViewModel.UserVerification(result.body))
            }

            else -> {
                viewModel.setState(Idle)
                viewModel.emitEvent(UnverifiedViewModel.VerificationFailed)
            }
        }
    }
}
