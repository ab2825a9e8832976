/*
 * Handles the result of an identity-provider sign-up during registration. A null DTO resets the
 * state and shows an error toast. A non-null DTO starts a sign-up coroutine through
 * launchExclusive. That coroutine sets a busy state, runs RegistrationSignUpCoroutine on
 * IoDispatcher and routes the outcome through handleIdpSignUpResult. Each outcome resets the state
 * to ActionRegistrationBackToStart and emits one UiEvent, except the state callback, which
 * restarts the flow.
 */
package hu.jalbenex.core.ui.authorization.registrationmethod

import androidx.annotation.StringRes
import app.authorization.navigation.ActionBase
import app.authorization.navigation.ActionRegistrationBackToLogin
import app.authorization.navigation.ActionRegistrationBackToStart
import app.authorization.navigation.AuthorizationHolder
import app.authorization.navigation.RegistrationSignUpCoroutine
import app.di.IdpSignInProvider
import app.login.handleIdpSignUpResult
import config.RemoteConfig
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.data.network.model.auth.TokenResponse
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import kotlinx.coroutines.withContext
import mvi.BaseViewModel
import mvi.IoDispatcher
import mvi.UiEvent

/**
 * The ViewModel starts in ActionRegistrationBackToStart. registrationMethodSelectorPresenter is
 * the holder passed to every RegistrationSignUpCoroutine call.
 */
class RegistrationMethodViewModel(
    private val registrationMethodSelectorPresenter: AuthorizationHolder,
    val idpSignUpInDtoHelper: IdpSignInProvider,
    private val remoteConfig: RemoteConfig
) : BaseViewModel<ActionBase>(ActionRegistrationBackToStart) {
    /**
     * This is the entry point for the provider's sign-up result. A null DTO means the provider
     * gave nothing usable, so the error branch runs instead of a network call.
     */
    fun onIdpSignUpResult(idpSignUpInDto: IdpSignUpInDto?) {
        idpSignUpInDto
            ?.let {
                launchExclusive {
                    SocialSignUpCoroutine(it)
                }
            }
            ?: kotlin.run {
                setState(ActionRegistrationBackToStart)
                emitEvent(ShowErrorToast(R.string.data_error_contact_support))
            }
    }

    /**
     * The state callback copies the DTO with the returned state and relaunches this same function
     * through launchExclusive. The sign-up can therefore repeat with updated state until another
     * outcome arrives.
     */
    private suspend fun SocialSignUpCoroutine(idpSignUpInDto: IdpSignUpInDto) {
        // This busy state holds for the whole IO call. Only the error, token and register-user
        // callbacks set it back to ActionRegistrationBackToStart.
        setState(ActionRegistrationBackToLogin)

        // The sign-up call runs on IoDispatcher, and the callbacks run after withContext returns.
        // For example, a null error list fails the `== true` check and gets the generic toast.
        handleIdpSignUpResult(
            result = withContext(IoDispatcher) { RegistrationSignUpCoroutine(registrationMethodSelectorPresenter, idpSignUpInDto)() },
            onError = { errors ->
                setState(ActionRegistrationBackToStart)
                if (errors?.any { it.errorCode == "SOCIAL_LOGIN_MISSING_EMAIL" } == true) {
                    // This is used only when some error carries SOCIAL_LOGIN_MISSING_EMAIL, and it
                    // is sent with a null suffix.
                    emitEvent(SocialLoginMissing(null))
                } else {
                    emitEvent(ShowErrorToast(R.string.data_error_contact_support))
                }
            },
            onStateCallback = { state ->
                idpSignUpInDto
                    .copy(state = state)
                    .let { modifiedIdpSignUpop -> launchExclusive { SocialSignUpCoroutine(modifiedIdpSignUpop) } }
            },
            onTokens = { tokenResponse, registeredUser ->
                setState(ActionRegistrationBackToStart)
                emitEvent(UserAlreadyExistsSocial(tokenResponse, registeredUser))
            },
            onRegisterUser = { registerUserDto ->
                setState(ActionRegistrationBackToStart)
                emitEvent(SocialPrefillDataReady(idpSignUpInDto.copy(registerUserData = registerUserDto)))
            }
        )
    }

    /**
     * This is emitted from onTokens with the tokens and customer of the account that is already
     * registered.
     */
    data class UserAlreadyExistsSocial(val tokenResponse: TokenResponse, val alreadyRegisteredUser: CustomerResponse) : UiEvent

    /**
     * This carries the original DTO copied with the registerUserData returned by the sign-up call.
     */
    data class SocialPrefillDataReady(val idpSignUpInDtoWithPrefillData: IdpSignUpInDto) : UiEvent

    /**
     * The message is a string resource id. This ViewModel only emits data_error_contact_support.
     */
    data class ShowErrorToast(@StringRes val errorToastMessage: Int) : UiEvent

    data class SocialLoginMissing(val socialLoginErrorSuffix: String?) : UiEvent
}
