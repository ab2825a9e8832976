/*
 * Performs native password registration as a suspend block. It fetches a public key, encrypts the
 * password with it, Base64-encodes the result and sends it to register with the language code and
 * user data. handleLoginResult then reports errors, finishes sign-in with tokens, or passes a
 * token that starts a native login with the same encoded password.
 */
package app.authorization.registration

import android.util.Base64
import app.login.handleLoginResult
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.auth.LoginUserNativeRequest
import hu.jalbenex.core.data.network.model.auth.RegisterUserNativeRequest
import hu.jalbenex.core.data.network.model.auth.UserData
import hu.jalbenex.core.ui.authorization.registration.RegistrationViewModel
import kotlinx.coroutines.CoroutineScope

class RegistrationLambda(
    private val userData: UserData,
    private val viewModel: RegistrationViewModel,
    private val password: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState(Loading)

        when (val result = viewModel.repository.authorizationInteractor.fetchPublicKey()) {
            is ServiceResult.Success -> {
                val publicKeyResponse = result.body
                val encryptedPassword = viewModel.encryptionUtil.encrypt(publicKeyResponse.publicKey, password)
                // NO_WRAP keeps the encoded password as one unbroken string with no inserted line
                // breaks.
                val encodedString = Base64.encodeToString(encryptedPassword, Base64.NO_WRAP)
                val language = viewModel.languageManager.getLanguageCode()

                handleLoginResult(
                    result = viewModel.repository.authorizationInteractor.register(
                        RegisterUserNativeRequest(language, encodedString, userData)
                    ),
                    onError = { errors -> viewModel.handleRegistrationErrors(errors, null) },
                    onStateCallback = { token ->
                        viewModel.performLogin(
                            LoginUserNativeRequest(
                                viewModel.languageManager.getLanguageCode(), userData.email, encodedString, token,
                            )
                        )
                    },
                    onTokens = { tokenResponse, customerResponse ->
                        viewModel.onSignInSuccess(tokenResponse, customerResponse)
                    },
                )
            }

            else -> {
                // Every non-success key fetch ends here, and the state is reset to Idle before the
                // toast so the screen stops showing Loading.
                viewModel.setState(Idle)
                viewModel.emitEvent(RegistrationViewModel.ShowErrorToast(2132019369))
            }
        }
    }
}
