/*
 * Runs the first password-reset screen, where the user enters an email address and submits it. The
 * injected presenter drives the screen: render maps its state to the full-screen loading overlay.
 * handleEvent reacts to its one-shot effects by opening the new-password screen on success, or by
 * showing a toast on error. The field can be prefilled from a navigation argument, and the button
 * press is handed to a ClickHandler.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.emailinput

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import app.passwordreset.emailinput.EmailInputFragmentArgs
import app.passwordreset.emailinput.EmailInputPresenter
import app.passwordreset.emailinput.EmailInputPresenter.ErrorEffect
import app.passwordreset.emailinput.EmailInputPresenter.SuccessEffect
import app.passwordreset.emailinput.EmailInputState
import app.passwordreset.emailinput.InitialState
import app.passwordreset.emailinput.NavigateToNewPassword
import app.passwordreset.emailinput.SubmittingState
import app.ext.navigateSafe
import app.ext.trackScreenView
import app.ui.listener.ClickHandler
import hu.jalbenex.core.R
import app.ui.binding.FragmentEmailInputBinding
import hu.jalbenex.core.domain.model.ScreenName
import clicks.setClickAction
import mvi.UiEvent
import mvi.injectViewModel

class EmailInputFragment : BaseFragment<FragmentEmailInputBinding, EmailInputState, EmailInputPresenter>(FragmentEmailInputBinding::bind) {

    private val args: EmailInputFragmentArgs by navArgs()

    override val layoutId = R.layout.fragment_email_input
    override fun createViewModel(): EmailInputPresenter =
        injectViewModel()

    override fun handleEvent(event: UiEvent) {
        super.handleEvent(event)

        when (event) {
            is SuccessEffect -> {
                // The address passed on is read from the field when the effect arrives, not when
                // the button was pressed, so any edit made in between is what gets sent.
                findNavController().navigateSafe(
                    NavigateToNewPassword(binding.emailInput.text.toString()),
                    null
                )
            }
            is ErrorEffect -> binding.toast.show(R.string.av_auth_reset_unknown_error, null, null)
        }
    }

    override fun render(viewState: EmailInputState) {
        when (viewState) {
            is InitialState -> binding.fullScreenLoadingView.root.visibility = View.GONE
            is SubmittingState -> binding.fullScreenLoadingView.root.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the same key that the new-password screen sets on its exit path before popping
        // back.
        setFragmentResultListener("KEY_RESET_PASSWORD_ERROR_RESULT_REQUEST") { _, _ ->
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the view is tracked again each time the user comes back here
        // from the new-password screen.
        trackScreenView(ScreenName.PASSWORD_RESET_EMAIL_INPUT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a non-null argument writes into the field; with null the field is left as it is.
        args.emailAddress?.let { binding.emailInput.setText(it) }

        binding.button.setClickAction {
            ClickHandler(this, 1).onClick(it)
        }
    }
}
