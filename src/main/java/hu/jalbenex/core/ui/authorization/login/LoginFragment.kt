/*
 * Drives the login screen by turning one-shot events from LoginViewModel into toasts, navigation
 * or an activity launch, and by turning each view state into the visibility of a full-screen
 * loading overlay. Three identity-provider callbacks (the deep link, onLoginSuccess and
 * onSignInResult) each build an IdpSignUpInDto. When building it fails, they reset the state to
 * DefaultLoginAction and emit a generic error toast; otherwise they pass it to signUpWithIdp
 * through launchExclusive. A LoginSuccess event ends either in openMainOrRequestLocation or on the
 * unverified screen, and dependency injection in onCreate must run before anything reads
 * mainIntent.
 */
package hu.jalbenex.core.ui.authorization.login

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import clicks.onClick
import app.ext.LinkAction
import app.ext.getLocalizedString
import app.ext.highlightText
import app.ext.navigateSafe
import app.ext.getCoreApplication
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.dorneno.DornenoActivity
import hu.jalbenex.core.data.network.model.auth.Idp
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.databinding.FragmentLoginBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.authorization.login.LoginViewModel.ErrorToast
import hu.jalbenex.core.ui.authorization.login.LoginViewModel.LoginSuccess
import hu.jalbenex.core.ui.authorization.login.LoginViewModel.DornenoNeeded
import hu.jalbenex.core.ui.authorization.login.LoginViewModel.SocialUserNotRegistered
import hu.jalbenex.core.ui.authorization.registration.Social
import hu.jalbenex.core.ui.errorhandling.ErrorType
import hu.jalbenex.core.ui.errorhandling.ProblematicErrorType
import app.di.AccessTokenFromUri
import javax.inject.Inject
import app.login2.ActionLoginFragmentToLocationPermissionFragment
import app.login2.ActionLoginToError
import app.login2.ActionLoginToRegister
import app.login2.AlternateLoginAction
import app.login2.DefaultLoginAction
import app.login2.ForgotPasswordClickListener
import app.login2.HelpClickListener
import app.login2.LoginErrorListener
import app.login2.LoginNavigationLambda
import app.login2.LoginResultCallback
import app.login2.LoginViewState
import app.login2.ScreenClickListener
import app.login2.SignUpClickListener
import app.login2.ViewClickListener
import mvi.UiEvent
import mvi.createApplicationScopedViewModel
import app.login.SocialLoginActivity
import app.login.newIntent

class LoginFragment : SocialLoginActivity<LoginViewState, LoginViewModel, FragmentLoginBinding>(FragmentLoginBinding::bind) {
    /**
     * Only openMainOrRequestLocation starts this intent, once the location permission is held;
     * being lateinit, reading it before onCreate's inject call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mainIntent: Intent

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires; results from the launched activity go to
     * LoginResultCallback.
     */
    val loginLauncher =
        registerForActivityResult(StartActivityForResult(), LoginResultCallback(this))

    @LayoutRes
    override val layoutId = R.layout.fragment_login

    /**
     * with(event) lets each branch read the smart-cast event's own properties (errorToastMessage,
     * errorType, dornenoList, idpSignUpInDtoWithPrefillData); any event matching no branch is
     * ignored.
     */
    override fun handleEvent(event: UiEvent) {
        with(event) {
            when {
                this is ErrorToast ->
                    (viewBinding as FragmentLoginBinding).toast.show(errorToastMessage)
                this is LoginViewModel.ErrorScreen ->
                    findNavController().navigateSafe(ActionLoginToError(errorType))
                this is LoginSuccess -> {
                    // Sent on every successful login, before the verification check, so unverified
                    // customers are counted too.
                    viewModel.analyticsManager.sendEvent("login", null)
                    val customer = viewModel.persistentDataSource.customer
                    // The comparison with true sends a null customer or a null isVerified to the
                    // unverified screen, just like false.
                    if (customer?.isVerified == true) {
                        openMainOrRequestLocation()
                    } else {
                        findNavController().navigateSafe(ActionOnlyNavDirections(R.id.action_login_to_unverified))
                    }
                }
                this is DornenoNeeded -> {
                    // Launching through loginLauncher, rather than startActivity, is what routes
                    // the activity's result back into LoginResultCallback.
                    loginLauncher.launch(
                        DornenoActivity.newIntent(
                            requireContext(), dornenoList
                        )
                    )
                }
                this is SocialUserNotRegistered -> {
                    findNavController().navigateSafe(ActionLoginToRegister(Social(idpSignUpInDtoWithPrefillData)))
                }
            }
        }
    }

    override fun createViewModel() = createApplicationScopedViewModel<LoginViewModel>()

    /**
     * DefaultLoginAction hides the loading overlay and AlternateLoginAction shows it, so resetting
     * to DefaultLoginAction is how the error paths below clear the overlay.
     */
    override fun renderState(viewState: LoginViewState) {
        when (viewState) {
            is DefaultLoginAction -> {
                (viewBinding as FragmentLoginBinding).fullScreenLoadingView.root.isVisible = false
            }
            is AlternateLoginAction -> {
                (viewBinding as FragmentLoginBinding).fullScreenLoadingView.root.isVisible = true
            }
        }
    }

    /**
     * Builds an Apple sign-in payload from the access token in the deep link, tagged with the
     * current language code, with its last two fields left null.
     */
    override fun onDeepLinkReceived(uri: Uri) {
        val idpSignUpInDto =
            AccessTokenFromUri(uri, viewModel.idpSignUpInDtoHelper)()?.let { accessToken ->
                IdpSignUpInDto(
                    Idp.APPLE,
                    viewModel.languageManager.getLanguageCode(),
                    accessToken,
                    null,
                    null
                )
            }
        // A null here means no token came out of the URI; the early return keeps signUpWithIdp
        // from running with no payload.
        if (idpSignUpInDto == null) {
            viewModel.setState(DefaultLoginAction)
            viewModel.emitEvent(ErrorToast(R.string.unknow_error))
            return
        }
        viewModel.launchExclusive { viewModel.signUpWithIdp(idpSignUpInDto) }
    }

    /**
     * Opens the error screen with ProblematicErrorType.ACTIVITY_NOT_FOUND rather than continuing a
     * login.
     */
    override fun onAuthorizationReady() {
        findNavController().navigateSafe(
            ActionLoginToError(ErrorType.ProblematicError(ProblematicErrorType.ACTIVITY_NOT_FOUND))
        )
    }

    /**
     * Facebook path: takes no argument and asks the helper for the payload, with the same null
     * handling as the deep-link path.
     */
    override fun onLoginSuccess() {
        val idpSignUpInDto = viewModel.idpSignUpInDtoHelper.facebookSignIn()
        if (idpSignUpInDto == null) {
            viewModel.setState(DefaultLoginAction)
            viewModel.emitEvent(ErrorToast(R.string.unknow_error))
            return
        }
        viewModel.launchExclusive { viewModel.signUpWithIdp(idpSignUpInDto) }
    }

    /**
     * Google path: the payload is read from the intent the sign-in returned, with the same null
     * handling.
     */
    override fun onSignInResult(intent: Intent) {
        val idpSignUpInDto = viewModel.idpSignUpInDtoHelper.googleSignIn(intent)
        if (idpSignUpInDto == null) {
            viewModel.setState(DefaultLoginAction)
            viewModel.emitEvent(ErrorToast(R.string.unknow_error))
            return
        }
        viewModel.launchExclusive { viewModel.signUpWithIdp(idpSignUpInDto) }
    }

    /**
     * Shows the generic error toast straight on the binding and leaves the view state unchanged.
     */
    override fun onLoginFailure() {
        (viewBinding as FragmentLoginBinding).toast.show(R.string.unknow_error)
    }

    fun openMainOrRequestLocation() {
        // The permission checked depends on the API level: on Android 10 (Q, API 29) or later it
        // is background location, while on API 28 it is fine location.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ACCESS_BACKGROUND_LOCATION
        } else {
            ACCESS_FINE_LOCATION
        }
        if (checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            // The current activity finishes before the main intent starts, so the login screen
            // does not stay on the back stack under it.
            activity?.finish()
            startActivity(mainIntent)
        } else {
            // isSignUp = false marks the permission screen as reached from login.
            findNavController().navigateSafe(
                ActionLoginFragmentToLocationPermissionFragment(
                    isSignUp = false
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the base class's onCreate already sees injected
        // fields.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
        // Results posted under this key are handled by LoginErrorListener for as long as this
        // fragment's lifecycle is active.
        setFragmentResultListener("KEY_RESET_PASSWORD_SUCCESS_RESULT_REQUEST", LoginErrorListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from the back stack logs another
        // view.
        trackScreenView(ScreenName.LOGIN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding as FragmentLoginBinding) {
            // The localized label is highlighted in R.color.text_link, and tapping the link runs
            // LoginNavigationLambda.
            alreadyHaveAccountLabel.apply {
                highlightText(
                    getLocalizedString(
                        R.string.label_do_not_have_account,
                        false
                    ),
                    true,
                    R.color.text_link,
                    LinkAction(LoginNavigationLambda(this@LoginFragment, 0)),
                )
            }

            // Each listener below is handed this fragment, so it can act on the fragment when its
            // view is tapped.
            loginButton.onClick(ViewClickListener(this@LoginFragment, 0))

            forgotPasswordButton.onClick(ForgotPasswordClickListener(this@LoginFragment))
            signUpButton.onClick(SignUpClickListener(this@LoginFragment))
            helpButton.onClick(HelpClickListener(this@LoginFragment))
            screenLink.onClick(ScreenClickListener(this@LoginFragment, 0))
        }
    }
}
