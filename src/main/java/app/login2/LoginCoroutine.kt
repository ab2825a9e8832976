/*
 * Native login flow. It shows the alternate login state, then fetches a server public key on the
 * IO dispatcher. It encrypts the password with that key, Base64-encodes it, and sends a login
 * request. If the key fetch fails, it restores the default state and shows a server-error toast.
 */
package app.login2

import hu.jalbenex.core.R
import android.util.Base64
import app.di.EncryptionUtil
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.auth.LoginUserNativeRequest
import hu.jalbenex.core.data.network.model.auth.PublicKeyResponse
import hu.jalbenex.core.ui.authorization.login.LoginViewModel
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

suspend fun LoginViewModel.runLoginCoroutine(password: String, nameOrEmail: String) {
    setState(AlternateLoginAction)
    val result = withContext(IoDispatcher) {
        loginPresenter.authorizationInteractor.fetchPublicKey()
    }
    if (result is ServiceResult.Success) {
        val publicKey = result.body.publicKey
        val encryptedPassword =
            encryptionUtil.encrypt(publicKey, password)
        // NO_WRAP keeps the encoded password on a single line with no newline characters.
        val encodedPassword = Base64.encodeToString(encryptedPassword, Base64.NO_WRAP)
        // The current language code is sent as the request's `country`.
        with(languageManager.getLanguageCode()) {
            val loginUserNativeRequest = LoginUserNativeRequest(
                country = this,
                email = nameOrEmail,
                password = encodedPassword
            )
            login(request = loginUserNativeRequest)
        }
    } else {
        setState(DefaultLoginAction)
        emitEvent(LoginViewModel.ErrorToast(R.string.server_error_message))
    }
}
