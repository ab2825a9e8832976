/*
 * Runs native login and turns its outcomes into UI events. A presenter result goes to
 * handleLoginErrors, to a token retry carrying the server's state, or to a success continuation;
 * IDP sign-up reuses the error and response handlers. handleLoginResponse stores the session and
 * then emits LoginSuccess or DornenoNeeded, while handleLoginErrors resets the state before
 * emitting a toast or an error screen.
 */
package hu.jalbenex.core.ui.authorization.login

import app.analytics2.HitBoxTracker
import androidx.annotation.StringRes
import config.RemoteConfig
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.Error
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.data.network.model.auth.LoginUserNativeRequest
import hu.jalbenex.core.data.network.model.auth.TokenResponse
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.ui.errorhandling.ErrorType
import hu.jalbenex.core.ui.errorhandling.ProblematicErrorType
import hu.jalbenex.core.ui.errorhandling.social.SocialErrorConfig
import app.login2.AuthorizationInteractorHolder
import app.login2.DefaultLoginAction
import app.login2.LoginSuccessContinuation
import app.login2.LoginViewState
import app.login2.loginWithToken
import mvi.BaseViewModel
import mvi.UiEvent
import app.login.handleLoginResult
import app.login2.loginUser
import app.remote.SessionRepository
import app.data.AppPreferences
import app.di.EncryptionUtil
import app.di.IdpSignInProvider
import app.di.LanguageManager

class LoginViewModel(
    internal val loginPresenter: AuthorizationInteractorHolder,
    val encryptionUtil: EncryptionUtil,
    val analyticsManager: HitBoxTracker,
    val persistentDataSource: AppPreferences,
    val languageManager: LanguageManager,
    private val signInInteractor: SessionRepository,
    val remoteConfig: RemoteConfig,
    val idpSignUpInDtoHelper: IdpSignInProvider
) : BaseViewModel<LoginViewState>(DefaultLoginAction) {

    /**
     * The state callback passes the original request and the server's state to loginWithToken, and
     * tokens go to a new LoginSuccessContinuation built around this view model.
     */
    suspend fun login(request: LoginUserNativeRequest) {
        val result = loginPresenter.loginUser(request)
        handleLoginResult(
            result = result,
            onError = { errors -> handleLoginErrors(errors, null) },
            onStateCallback = { state -> loginWithToken(request, state) },
            onTokens = LoginSuccessContinuation(this)::invoke
        )
    }

    internal fun handleLoginResponse(tokenResponse: TokenResponse, customer: CustomerResponse) {
        // The session is stored before either event is emitted, so storeSession has already
        // returned when LoginSuccess or DornenoNeeded is sent.
        signInInteractor.storeSession(tokenResponse, customer)
        val consentList = ConsentType.getDornenoListFromResponse(customer)
        // An empty consent list means login is complete; otherwise the list travels with the event
        // for the screen to handle.
        if (consentList.isEmpty()) {
            emitEvent(LoginSuccess)
        } else {
            emitEvent(DornenoNeeded(consentList))
        }
    }

    fun handleLoginErrors(errors: List<Error>?, socialErrorConfig: SocialErrorConfig?) {
        setState(DefaultLoginAction)
        // A null list is treated as a network interface failure, while a non-null list, even an
        // empty one, goes through the code checks and ends at UNKNOWN_NETWORK_ERROR if nothing
        // matches.
        if (errors == null) {
            emitEvent(ErrorScreen(ErrorType.ProblematicError(ProblematicErrorType.NETWORK_INTERFACE_FAILURE)))
        } else {
            // Codes are checked in this order and only the first match is emitted, so a list
            // holding both INACTIVE_ACCOUNT and INVALID_CREDENTIALS shows only the invalid
            // credentials toast.
            when {
                errors.any { it.errorCode == "INVALID_CREDENTIALS" } -> emitEvent(
                    ErrorToast(R.string.invalid_credentials)
                )

                errors.any { it.errorCode == "LOGIN_RETRIES_FAILED" } -> emitEvent(
                    ErrorToast(R.string.retries_failed)
                )

                errors.any { it.errorCode == "INACTIVE_ACCOUNT" } -> emitEvent(
                    ErrorScreen(ErrorType.InactiveAccountError)
                )

                errors.any { it.errorCode == "SOCIAL_LOGIN_MISSING_EMAIL" } -> emitEvent(
                    ErrorScreen(ErrorType.SocialLoginMissingEmailError(socialErrorConfig?.missingEmailConfig))
                )

                errors.any { it.errorCode == "APP_COUNTY_DOES_NOT_MATCH_CRM_COUNTRY" } ->
                    emitEvent(ErrorToast(R.string.unsupported_country))

                else -> emitEvent(ErrorScreen(ErrorType.ProblematicError(ProblematicErrorType.UNKNOWN_NETWORK_ERROR)))
            }
        }
    }

    /**
     * Events go to the screen through emitEvent, while view state changes go through setState.
     */
    object LoginSuccess : UiEvent
    data class DornenoNeeded(val dornenoList: List<ConsentType>) : UiEvent
    data class ErrorScreen(val errorType: ErrorType) : UiEvent
    data class ErrorToast(@StringRes val errorToastMessage: Int) : UiEvent
    data class SocialUserNotRegistered(val idpSignUpInDtoWithPrefillData: IdpSignUpInDto) : UiEvent
}
