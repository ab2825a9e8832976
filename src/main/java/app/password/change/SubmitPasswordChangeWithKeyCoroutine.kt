/*
 * Runs one password change: it marks the view model Submitting, fetches the server's public key,
 * encrypts both passwords with that key, sends them, and reports the outcome as a UiEvent. Both
 * network calls run on IoDispatcher, while state and event updates happen in the caller's context.
 * Every failure path resets the state to Idle; success leaves it at Submitting.
 */
package app.password.change

import android.util.Base64
import app.remote.PasswordChangeLambda
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.auth.PublicKeyResponse
import hu.jalbenex.core.data.network.model.password.NativePasswordChangeDto
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

internal class SubmitPasswordChangeWithKeyCoroutine(
        private val viewModel: ChangePasswordViewModel,
        private val oldPassword: String,
        private val newPassword: String
) {
    suspend operator fun invoke() {
        // Set before either network call, so observers see Submitting throughout both.
        viewModel.setState(ChangePasswordStateSubmitting)
        val publicKeyResult: ServiceResult<PublicKeyResponse> = withContext(IoDispatcher) {
            viewModel.changePasswordPresenter.authorizationInteractor.fetchPublicKey()
        }
        // Any result other than Success stops the run before the passwords are encrypted or sent;
        // after this return, publicKeyResult is smart-cast to Success, which is what makes body
        // readable.
        if (publicKeyResult !is ServiceResult.Success) {
            viewModel.setState(ChangePasswordStateIdle)
            viewModel.emitEvent(ChangePasswordViewModel.ChangePasswordErrorAction)
            return
        }
        val key = publicKeyResult.body.publicKey
        // Both passwords are encrypted with the server's public key before being sent
        val passwordOldEncrypted = Base64.encodeToString(viewModel.encryptionUtil.encrypt(key, oldPassword), Base64.NO_WRAP)
        val passwordNewEncrypted = Base64.encodeToString(viewModel.encryptionUtil.encrypt(key, newPassword), Base64.NO_WRAP)

        val changePasswordResult = withContext(IoDispatcher) {
            with(viewModel.changePasswordPresenter.passwordInteractor) {
                // callService receives a bound reference to the lambda's invoke, so the change
                // request itself runs inside callService.
                callService(true, PasswordChangeLambda(passwordRepository = this@with,
                        passwordChangeDto = NativePasswordChangeDto(password = passwordOldEncrypted,
                                newPassword = passwordNewEncrypted))::invoke)
            }
        }
        when (changePasswordResult) {
            is ServiceResult.Success -> {
                viewModel.analyticsManager.sendEvent("password_changed", null)
                viewModel.emitEvent(ChangePasswordViewModel.ChangePasswordSuccessAction)
            }

            is ServiceResult.HttpError -> {
                val errors = changePasswordResult.errors
                viewModel.setState(ChangePasswordStateIdle)
                // Only an error list that contains an INVALID_CREDENTIALS code gives the
                // invalid-credentials event; a null list or any other codes give the generic error
                // event.
                if (errors != null) {
                    if (errors.any { it.errorCode == "INVALID_CREDENTIALS" }) {
                        viewModel.emitEvent(ChangePasswordViewModel.ChangePasswordInvalidCredentialsAction)
                    } else {
                        viewModel.emitEvent(ChangePasswordViewModel.ChangePasswordErrorAction)
                    }
                } else {
                    viewModel.emitEvent(ChangePasswordViewModel.ChangePasswordErrorAction)
                }
            }

            else -> {
                // Any other ServiceResult variant counts as a generic failure.
                viewModel.setState(ChangePasswordStateIdle)
                viewModel.emitEvent(ChangePasswordViewModel.ChangePasswordErrorAction)
            }
        }
    }
}
