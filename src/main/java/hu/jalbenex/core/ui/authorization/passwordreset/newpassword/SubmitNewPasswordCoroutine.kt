/*
 * Submits a new password in two steps: it first fetches a public key, then encrypts the password
 * with that key and sends it along with the email and code.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.newpassword

import android.util.Base64
import hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordViewModel.ErrorEvent
import hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordViewModel.ExitEvent
import hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordViewModel.SuccessEvent
import newpassword.Idle
import newpassword.Loading
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.auth.PublicKeyResponse

fun NewPasswordViewModel.submitNewPassword(password: String, email: String, code: String) = launchExclusive {
    setState(Loading)

    when(val publicKeyResult = newPasswordPresenter.getPublicKey()) {
        is ServiceResult.Success<PublicKeyResponse> -> {
            // The encrypted bytes are Base64-encoded with NO_WRAP, so the string carries no line
            // breaks.
            val encodedPassword = Base64.encodeToString(encryptionUtil.encrypt(publicKeyResult.body.publicKey, password), Base64.NO_WRAP)
            when (newPasswordPresenter.setNewPassword(email, code, encodedPassword)) {
                is ServiceResult.Success<*>, ServiceResult.NoContent -> emitEvent(SuccessEvent)
                else -> {
                    setState(Idle)
                    emitEvent(ExitEvent)
                }
            }
        }
        else -> {
            // A failed key fetch keeps the user on this screen with a toast, unlike a failed
            // reset, which emits ExitEvent and leaves it.
            setState(Idle)
            emitEvent(ErrorEvent)
        }
    }
}
