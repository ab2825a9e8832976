package app.passwordreset.emailinput

import app.remote.PasswordRepository
import hu.jalbenex.core.data.network.model.password.NativePasswordResetInitDto
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

internal class PasswordResetRepository(
  val passwordInteractor: PasswordRepository
) {
  suspend fun initPasswordReset(language: String, email: String) = withContext(IoDispatcher) {
    passwordInteractor.initPasswordReset(NativePasswordResetInitDto(language, email))
  }
}
