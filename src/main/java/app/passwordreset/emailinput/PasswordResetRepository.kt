/*
 * Runs the password-reset init request on IoDispatcher, wrapping the call built from language and
 * email in callService; the presenter treats the result as a ServiceResult.
 */
package app.passwordreset.emailinput

import app.remote.PasswordRepository
import app.remote.initPasswordReset
import hu.jalbenex.core.data.network.model.password.NativePasswordResetInitDto
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

class PasswordResetRepository(
  val passwordInteractor: PasswordRepository
) {
  suspend fun initPasswordReset(language: String, email: String) = withContext(IoDispatcher) {
    passwordInteractor.callService(true) { passwordInteractor.initPasswordReset(NativePasswordResetInitDto(language, email)) }
  }
}
