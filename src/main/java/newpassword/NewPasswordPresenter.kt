/*
 * Forwards two calls: the public key fetch to the auth repository, and the password reset to the
 * password repository through callService.
 */
package newpassword

import app.remote.AuthRepository
import app.remote.PasswordRepository
import app.remote.resetPassword
import hu.jalbenex.core.data.network.model.password.NativePasswordResetDto

// Sets the new password with the code the user received by e-mail.
class NewPasswordPresenter(
    val authorizationInteractor: AuthRepository,
    val passwordInteractor: PasswordRepository
) {
    suspend fun getPublicKey() = authorizationInteractor.fetchPublicKey()

    suspend fun setNewPassword(email: String, code: String, encodedPassword: String) =
        passwordInteractor.callService(true) {
            // Email, code and the already encoded password go into the request unchanged.
            passwordInteractor.resetPassword(NativePasswordResetDto(email, code, encodedPassword))
        }
}
