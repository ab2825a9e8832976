/*
 * Shows the registration method choices and routes each outcome onward. E-mail leads to the
 * registration form. Each social sign-in produces an IdpSignUpInDto, or null, that is handed to
 * the view model's onIdpSignUpResult. The view model's events are then turned into navigation: a
 * prefilled social form, the already-registered flow, or the missing-email error. Google returns
 * through an intent, Apple through a deep link carrying an access token, and Facebook through
 * onLoginSuccess.
 */
package hu.jalbenex.core.ui.authorization.registrationmethod

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.authorization.navigation.ActionBase
import app.authorization.navigation.ActionRegistrationBackToLogin
import app.authorization.navigation.ActionRegistrationBackToStart
import app.authorization.navigation.ActionRegistrationMethodSelectorToRegistration
import app.authorization.navigation.ActionRegistrationToError
import app.authorization.navigation.RegistrationClickListener
import app.di.AccessTokenFromUri
import app.di.ServiceContainer
import app.ext.getCoreApplication
import app.ext.getLanguageManager
import app.ext.navigateSafe
import app.ext.trackScreenView
import app.login.SocialLoginActivity
import app.onboarding.OnboardingNextClickListener
import clicks.bindClick
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.auth.Idp
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.databinding.FragmentRegistrationMethodSelectorBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.authorization.registration.Email
import hu.jalbenex.core.ui.authorization.registration.Social
import hu.jalbenex.core.ui.authorization.registration.UserAlreadyRegisteredSocial
import hu.jalbenex.core.ui.errorhandling.ErrorType
import hu.jalbenex.core.ui.errorhandling.ProblematicErrorType
import javax.inject.Inject
import mvi.UiEvent
import mvi.coreViewModel

// Lets the user choose how to register: with an e-mail address or a Google, Facebook or Apple account.
class RegistrationMethodSelectorFragment :
    SocialLoginActivity<ActionBase, RegistrationMethodViewModel, FragmentRegistrationMethodSelectorBinding>(
        FragmentRegistrationMethodSelectorBinding::bind
    ) {

    /**
     * Filled by inject in onCreate, then handed to the base as idpHelper.
     */
    @Inject
    lateinit var signInClient: ServiceContainer

    override val layoutId: Int = R.layout.fragment_registration_method_selector

    override fun createViewModel(): RegistrationMethodViewModel = coreViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order matters: inject first so signInClient exists, then assign idpHelper, and only
        // then run the base onCreate.
        getCoreApplication().inject(this)
        idpHelper = signInClient
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back to this screen counts as another view.
        trackScreenView(ScreenName.REGISTRATION_LOGIN_PRE_SELECTOR)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The e-mail and next buttons get listener objects built from this fragment and an index.
        // The three social buttons each start their provider's sign-in.
        binding.emailButton.bindClick(RegistrationClickListener(this, 0))
        binding.nextButton.bindClick(OnboardingNextClickListener(this, 1))
        binding.googleButton.bindClick { launchGoogleSignIn() }
        binding.facebookButton.bindClick { startFacebookLogin() }
        binding.appleButton.bindClick { launchAppleLogin() }
    }

    // Goes on with the e-mail registration form
    fun onNextClicked() {
        // Email opens the plain form, with no social data.
        findNavController().navigateSafe(ActionRegistrationMethodSelectorToRegistration(Email), null)
    }

    override fun renderState(state: ActionBase) {
        // The loading view shows only while the state equals ActionRegistrationBackToLogin; every
        // other state hides it.
        binding.loadingView.root.isVisible = state == ActionRegistrationBackToLogin
    }

    /**
     * Events this fragment does not recognise fall through to the base handler.
     */
    override fun handleEvent(event: UiEvent) {
        when (event) {
            is RegistrationMethodViewModel.ShowErrorToast -> binding.toast.show(event.errorToastMessage, null, null)
            is RegistrationMethodViewModel.SocialPrefillDataReady -> findNavController().navigateSafe(
                ActionRegistrationMethodSelectorToRegistration(Social(event.idpSignUpInDtoWithPrefillData)), null
            )
            is RegistrationMethodViewModel.UserAlreadyExistsSocial -> findNavController().navigateSafe(
                ActionRegistrationMethodSelectorToRegistration(
                    UserAlreadyRegisteredSocial(event.tokenResponse, event.alreadyRegisteredUser)
                ), null
            )
            is RegistrationMethodViewModel.SocialLoginMissing -> findNavController().navigateSafe(
                ActionRegistrationToError(ErrorType.SocialLoginMissingEmailError(event.socialLoginErrorSuffix)), null
            )
            else -> super.handleEvent(event)
        }
    }

    override fun onSignInResult(intent: Intent) {
        // The view model's helper turns the Google result intent into sign-up data.
        viewModel.onIdpSignUpResult(viewModel.idpSignUpInDtoHelper.googleSignIn(intent))
    }

    override fun onDeepLinkReceived(uri: Uri) {
        // A link without a token gives null, so onIdpSignUpResult gets null instead of a request.
        val accessToken = AccessTokenFromUri(uri, viewModel.idpSignUpInDtoHelper)()
        viewModel.onIdpSignUpResult(
            accessToken?.let {
                // The Apple request carries the app's language code and the token; its last two
                // fields stay null.
                IdpSignUpInDto(Idp.APPLE, requireContext().getLanguageManager().getLanguageCode(), it, null, null)
            }
        )
    }

    override fun onLoginSuccess() {
        // On success the helper builds the Facebook sign-up data, and it goes through the same
        // path as Google and Apple.
        viewModel.onIdpSignUpResult(viewModel.idpSignUpInDtoHelper.facebookSignIn())
    }

    override fun onAuthorizationReady() {
        // Navigates to the error screen with ACTIVITY_NOT_FOUND.
        findNavController().navigateSafe(
            ActionRegistrationToError(ErrorType.ProblematicError(ProblematicErrorType.ACTIVITY_NOT_FOUND)), null
        )
    }

    override fun onLoginFailure() {
        // ActionRegistrationBackToStart is not BackToLogin, so rendering this state hides the
        // loading view before the generic error toast appears.
        viewModel.setState(ActionRegistrationBackToStart)
        binding.toast.show(R.string.unknow_error, null, null)
    }
}
