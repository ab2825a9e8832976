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
import loginflow.LoginErrorHandler
import app.login2.LoginSuccessContinuation
import app.login2.LoginViewState
import app.login2.TokenLoginCoroutine
import mvi.BaseViewModel
import mvi.UiEvent
import results.handleLoginResult
import app.remote.SessionRepository
import app.data.AppPreferences
import app.di.EncryptionUtil
import app.di.IdpSignInProvider
import utils.LanguageManager

class LoginViewModel(
    internal val loginPresenter: AuthorizationInteractorHolder,
    private val encryptionUtil: EncryptionUtil,
    private val analyticsManager: HitBoxTracker,
    private val persistentDataSource: AppPreferences,
    private val languageManager: LanguageManager,
    private val signInInteractor: SessionRepository,
    private val remoteConfig: RemoteConfig,
    private val idpSignUpInDtoHelper: IdpSignInProvider
) : BaseViewModel<LoginViewState>(DefaultLoginAction) {

    suspend fun login(request: LoginUserNativeRequest) {
        val result = loginPresenter.loginUser(request)
        handleLoginResult(
            result = result,
            loginErrorHandler = LoginErrorHandler(this),
            tokenLoginDelegate = TokenLoginCoroutine(this, request, null),
            loginSuccessContinuation = LoginSuccessContinuation(this, null)
        )
    }

    internal fun handleLoginResponse(tokenResponse: TokenResponse, customer: CustomerResponse) {
        signInInteractor.storeSession(tokenResponse, customer)
        val consentList = ConsentType.getDornenoListFromResponse(customer)
        if (consentList.isEmpty()) {
            emitEvent(LoginSuccess)
        } else {
            emitEvent(LogInDornenoNeeded(consentList))
        }
    }

    fun handleLoginErrors(errors: List<Error>?, socialErrorConfig: SocialErrorConfig?) {
        updateState(DefaultLoginAction)
        if (errors == null) {
            emitEvent(ShowErrorScreen(ErrorType.ProblematicError(ProblematicErrorType.NETWORK_INTERFACE_FAILURE)))
        } else {
            when {
                errors.any { it.errorCode == "INVALID_CREDENTIALS" } -> emitEvent(
                    ShowErrorToast(R.string.invalid_credentials)
                )

                errors.any { it.errorCode == "LOGIN_RETRIES_FAILED" } -> emitEvent(
                    ShowErrorToast(R.string.retries_failed)
                )

                errors.any { it.errorCode == "INACTIVE_ACCOUNT" } -> emitEvent(
                    ShowErrorScreen(ErrorType.InactiveAccountError)
                )

                errors.any { it.errorCode == "SOCIAL_LOGIN_MISSING_EMAIL" } -> emitEvent(
                    ShowErrorScreen(ErrorType.SocialLoginMissingEmailError(socialErrorConfig?.missingEmailConfig))
                )

                errors.any { it.errorCode == "APP_COUNTY_DOES_NOT_MATCH_CRM_COUNTRY" } ->
                    emitEvent(ShowErrorToast(R.string.unsupported_country))

                else -> emitEvent(ShowErrorScreen(ErrorType.ProblematicError(ProblematicErrorType.UNKNOWN_NETWORK_ERROR)))
            }
        }
    }

    object LoginSuccess : UiEvent
    data class LogInDornenoNeeded(val dornenoList: List<ConsentType>) : UiEvent
    data class ShowErrorScreen(val errorType: ErrorType) : UiEvent
    data class ShowErrorToast(@StringRes val errorToastMessage: Int) : UiEvent
    data class UserNotRegisteredSocial(val idpSignUpInDtoWithPrefillData: IdpSignUpInDto) : UiEvent
}
