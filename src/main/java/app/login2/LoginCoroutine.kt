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
    setState { AlternateLoginAction }
    val result = withContext(IoDispatcher) {
        loginPresenter.authorizationInteractor.fetchPublicKey()
    }
    if (result is ServiceResult.Success) {
        val publicKey = (result.data as PublicKeyResponse).publicKey
        val encryptedPassword =
            EncryptionUtil.encrypt(publicKey = publicKey, textToEncrypt = password)
        val encodedPassword = Base64.encodeToString(encryptedPassword, Base64.NO_WRAP)
        with(languageManager.currentLanguage()) {
            val loginUserNativeRequest = LoginUserNativeRequest(
                language = this,
                password = encodedPassword,
                nameOrEmail = nameOrEmail
            )
            login(loginUserNativeRequest = loginUserNativeRequest)
        }
    } else {
        setState { DefaultLoginAction }
        emitEvent(LoginViewModel.ErrorToast(R.string.server_error_message))
    }
}
