/*
 * Runs the second reset step, where the user types the emailed code and a new password for the
 * address received as a navigation argument. The submit button passes password, address and code
 * to the view model's submitNewPassword. The view model's state toggles the loading overlay
 * through render, and its events drive handleEvent. Success and exit each publish a fragment
 * result with an empty bundle before leaving. Success jumps to the landing screen through a global
 * action, exit pops back a screen, and an error only shows a toast and keeps the user here.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.newpassword

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import app.ext.trackScreenView
import hu.jalbenex.core.R
import app.ui.binding.FragmentNewPasswordBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordViewModel.ErrorEvent
import hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordViewModel.ExitEvent
import hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordViewModel.SuccessEvent
import clicks.setClickAction
import mvi.UiEvent
import mvi.injectViewModel
import app.ui.nav.NavigationActions
import newpassword.Idle
import newpassword.Loading
import newpassword.NewPasswordFragmentArgs
import newpassword.NewPasswordViewState

class NewPasswordFragment :
    BaseFragment<FragmentNewPasswordBinding, NewPasswordViewState, NewPasswordViewModel>(FragmentNewPasswordBinding::bind) {

    private val args: NewPasswordFragmentArgs by navArgs()

    override val layoutId = R.layout.fragment_new_password
    override fun createViewModel(): NewPasswordViewModel =
        injectViewModel()

    override fun handleEvent(event: UiEvent) {
        super.handleEvent(event)

        when (event) {
            SuccessEvent -> {
                setFragmentResult("KEY_RESET_PASSWORD_SUCCESS_RESULT_REQUEST", bundleOf())
                NavigationActions.navigate(R.id.action_global_landingFragment, findNavController(), null)
            }
            ExitEvent -> {
                setFragmentResult("KEY_RESET_PASSWORD_ERROR_RESULT_REQUEST", bundleOf())
                // This returns to the previous screen; the email input screen registers a listener
                // for this same key.
                findNavController().popBackStack()
            }
            ErrorEvent -> binding.toast.show(R.string.av_auth_reset_new_password_error, null, null)
        }
    }

    override fun render(viewState: NewPasswordViewState) {
        when (viewState) {
            Idle -> binding.fullScreenLoadingView.root.visibility = View.GONE
            Loading -> binding.fullScreenLoadingView.root.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()

        trackScreenView(ScreenName.PASSWORD_RESET_SET_NEW_PASSWORD)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same argument is sent with the submit, so the label shows exactly the address that
        // the request uses.
        binding.emailLabel.text = args.emailAddress

        // Inputs are read at click time and passed through as typed, since nothing here checks for
        // empty fields.
        binding.submitButton.setClickAction {
            viewModel.submitNewPassword(
                binding.passwordInput.text.toString(),
                args.emailAddress,
                binding.codeInput.text.toString()
            )
        }
    }
}
