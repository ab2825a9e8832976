/*
 * Holds the registration screen's state as Loading or Idle and turns login results into one-off UI
 * events. performLogin sets Loading, runs the login and hands the result to handleLoginResult with
 * three callbacks. Errors go to handleRegistrationErrors. A returned state repeats the login with
 * that state. Tokens store the session and emit RegistrationSucceeded. The error handler maps
 * known error codes to either a toast or an error screen.
 */
package hu.jalbenex.core.ui.authorization.registration

import androidx.annotation.StringRes
import app.analytics2.HitBoxTracker
import app.authorization.registration.AuthorizationInteractorHolder
import app.authorization.registration.Idle
import app.authorization.registration.Loading
import app.authorization.registration.RegistrationBase
import config.RemoteConfig
import app.data.AppPreferences
import app.di.EncryptionUtil
import app.di.LanguageManager
import app.login.handleLoginResult
import app.remote.SessionRepository
import facebook.FacebookManager
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.Error
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.data.network.model.auth.LoginUserNativeRequest
import hu.jalbenex.core.data.network.model.auth.RegisterUserDto
import hu.jalbenex.core.data.network.model.auth.TokenResponse
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.ui.errorhandling.ErrorType
import hu.jalbenex.core.ui.errorhandling.ProblematicErrorType
import hu.jalbenex.core.ui.errorhandling.social.SocialErrorConfig
import mvi.BaseViewModel
import mvi.UiEvent

class RegistrationViewModel(
    val signInInteractor: SessionRepository,
    val repository: AuthorizationInteractorHolder,
    val languageManager: LanguageManager,
    val persistentDataSource: AppPreferences,
    val analyticsManager: HitBoxTracker,
    val facebookManager: FacebookManager,
    val remoteConfig: RemoteConfig,
    val encryptionUtil: EncryptionUtil
) : BaseViewModel<RegistrationBase>(Idle) {

    // The social sign-up waiting for the user to complete the form
    var pendingSignUpData: IdpSignUpInDto? = null
    /**
     * Throws when no social sign-up is pending, so read it only after pendingSignUpData has been
     * set.
     */
    val lastSocialRegistrationRequest: IdpSignUpInDto get() = pendingSignUpData!!

    suspend fun performLogin(request: LoginUserNativeRequest) {
        // Each of the three callbacks below either ends in Idle or calls performLogin again, which
        // sets Loading anew.
        setState(Loading)
        handleLoginResult(
            result = repository.authorizationInteractor.login(request),
            onError = { errors -> handleRegistrationErrors(errors, null) },
            onStateCallback = { state -> performLogin(request.copy(state = state)) },
            onTokens = { tokenResponse, customer -> onSignInSuccess(tokenResponse, customer) }
        )
    }

    fun onSignInSuccess(tokenResponse: TokenResponse, customer: CustomerResponse) {
        // The session is stored before the state returns to Idle and before the success event is
        // emitted.
        signInInteractor.storeSession(tokenResponse, customer)
        setState(Idle)
        emitEvent(RegistrationSucceeded)
    }

    fun handleRegistrationErrors(errors: List<Error>?, socialErrorConfig: SocialErrorConfig?) {
        // Idle is set first, so the state is no longer Loading whichever event follows.
        setState(Idle)
        // Checks run in order and only the first match emits. For example, a list with both
        // EMAIL_ALREADY_EXISTS and INVALID_CREDENTIALS shows only the e-mail toast. An empty list
        // matches nothing and gets the unknown network error screen.
        when {
            // A null list becomes the network interface failure screen.
            errors == null ->
                emitEvent(ShowErrorScreen(ErrorType.ProblematicError(ProblematicErrorType.NETWORK_INTERFACE_FAILURE)))
            errors.any { it.errorCode == "EMAIL_ALREADY_EXISTS" } ->
                emitEvent(ShowErrorToast(R.string.email_already_registered))
            errors.any { it.errorCode == "INVALID_CREDENTIALS" } ->
                emitEvent(ShowErrorToast(R.string.invalid_credentials))
            // Only this branch uses the social config, reading its missingEmailConfig, which is
            // null when the config is null.
            errors.any { it.errorCode == "SOCIAL_LOGIN_MISSING_EMAIL" } ->
                emitEvent(ShowErrorScreen(ErrorType.SocialLoginMissingEmailError(socialErrorConfig?.missingEmailConfig)))
            errors.any { it.errorCode == "APP_COUNTY_DOES_NOT_MATCH_CRM_COUNTRY" } ->
                emitEvent(ShowErrorToast(R.string.unsupported_country))
            else ->
                emitEvent(ShowErrorScreen(ErrorType.ProblematicError(ProblematicErrorType.UNKNOWN_NETWORK_ERROR)))
        }
    }

    /**
     * Events the screen consumes: a toast by string resource, success, prefill data for the form
     * and an error screen.
     */
    data class ShowErrorToast(@StringRes val errorToastMessage: Int) : UiEvent
    object RegistrationSucceeded : UiEvent
    data class PrefillDataReady(val user: RegisterUserDto) : UiEvent
    data class ShowErrorScreen(val errorType: ErrorType) : UiEvent
}
