/*
 * Drives the pre-login selector screen from the maintenance view model's state. Ready shows the
 * loading view, sets the state back to Initial and starts a remote config fetch whose completion
 * goes to a RemoteConfigFetchListener holding the view model. Init hides the loading view and
 * either shows the three-option selector or navigates straight on, as the startPage navigation
 * argument decides. An OngoingMaintenanceState event is handled apart from state rendering and
 * goes to the maintenance destination.
 */
package hu.jalbenex.core.ui.authorization

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import clicks.bind
import app.ext.getCoreApplication
import app.ext.setOutline
import app.ext.trackScreenView
import app.login.AuthorizationFragmentArgs
import app.login.AuthorizationOrSurveyClickHandler
import app.login.Init
import app.login.Initial
import app.login.MaintenanceState
import app.login.MaintenanceViewModel
import app.login.Ready
import app.login.RemoteConfigFetchListener
import app.login.SignInClickListener
import app.login.SurveyClickHandler
import app.ui.nav.goTo
import mvi.UiEvent
import mvi.coreViewModel as getViewModelWithFabric
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentAuthorizationBinding
import hu.jalbenex.core.domain.model.ScreenName

class AuthorizationFragment :
    BaseFragment<FragmentAuthorizationBinding, MaintenanceState, MaintenanceViewModel>(BINDER) {

    val navArgs by navArgs<AuthorizationFragmentArgs>()

    override val layoutId: Int get() {
        return R.layout.fragment_authorization
    }

    override fun handleEvent(event: UiEvent) {
        super.handleEvent(event)
        // The base handling runs first, and only this event type adds navigation.
        if (event is MaintenanceViewModel.OngoingMaintenanceState) {
            goTo(R.id.maintenance, findNavController(), null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getCoreApplication()
        super.onCreate(savedInstanceState)
    }

    override fun obtainViewModel(): MaintenanceViewModel {
        return getViewModelWithFabric()
    }

    override fun renderState(viewState: MaintenanceState) {
        when (viewState) {
            is Initial -> {
                // The selector stays hidden while the loading view is shown, so none of its
                // options can be tapped before Init is rendered.
                viewBinding.signupinPolicySelector.isVisible = false
                trackScreenView(ScreenName.REGISTRATION_LOGIN_PRE_SELECTOR)
                viewBinding.loadingView.root.isVisible = true
            }
            is Init -> {
                trackScreenView(ScreenName.REGISTRATION_LOGIN_PRE_SELECTOR)
                viewBinding.loadingView.root.isVisible = false
                val multipointEnabled = viewState.isMultipointEnabled

                // The selector is shown only when multipoint is enabled; otherwise the branch
                // below navigates away without showing it.
                viewBinding.signupinPolicySelector.isVisible = multipointEnabled

                if (multipointEnabled) {
                    viewBinding.registerWithMultipoint.setOutline()
                    viewBinding.registerAsANewUser.setOutline()
                    viewBinding.signIn.setOutline()
                    viewBinding.registerWithMultipoint.bind(AuthorizationOrSurveyClickHandler(this, 0))
                    viewBinding.registerAsANewUser.bind(SurveyClickHandler(this@AuthorizationFragment, 0))
                    viewBinding.signIn.bind(SignInClickListener(this))
                }

                if (multipointEnabled) {
                    // The started flag lives in the view model, so the LOGIN redirect runs once; a
                    // later Init render, such as after returning to this screen, shows the
                    // selector instead of opening the login screen again.
                    if (navArgs.startPage == AuthorizationStartPage.LOGIN && !viewModel.started) {
                        viewModel.started = true
                        goTo(R.id.multipointEmailLoginFragment, findNavController(), null)
                    }
                } else {
                    // This branch has no guard flag, so every Init render navigates. DEFAULT,
                    // LOGIN and SURVEY all go to the email login, and only SIGNUP goes to the
                    // multipoint sign-up screen.
                    when (navArgs.startPage) {
                        AuthorizationStartPage.DEFAULT, AuthorizationStartPage.LOGIN, AuthorizationStartPage.SURVEY ->
                            goTo(R.id.emailLoginFragment, findNavController(), null)
                        AuthorizationStartPage.SIGNUP -> goTo(R.id.multipointSignUpScreen1, findNavController(), null)
                    }
                }
            }

            is Ready -> {
                viewBinding.signupinPolicySelector.isVisible = false
                viewBinding.loadingView.root.isVisible = true
                val viewModel = viewModel
                // The state is reset before the fetch starts, and the listener receives this same
                // view model instance.
                viewModel.setState(Initial)
                viewModel.remoteConfig.fetch().addOnCompleteListener(RemoteConfigFetchListener(viewModel))
            }
        }
    }

    companion object {
        private val BINDER = AuthorizationFragmentBinder()
    }

    /**
     * Maps the inflated root view to its binding. One shared instance is kept in the companion
     * object and passed to the base class constructor.
     */
    private class AuthorizationFragmentBinder : (View) -> FragmentAuthorizationBinding {
        override fun invoke(view: View) = FragmentAuthorizationBinding.bind(view)
    }
}
