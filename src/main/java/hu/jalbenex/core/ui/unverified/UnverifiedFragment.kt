/*
 * Shows the screen for a customer who is not yet verified. It greets them by name, shows their
 * stored email and wires the action buttons to click listener classes. The fragment gets its
 * UnverifiedViewModel from the application's factory. It turns the view model's state into the
 * loading overlay and button enablement. It turns one-shot events into navigation or toasts: a
 * confirmed verification moves on to NFC activation, and failures show an error toast.
 */
package hu.jalbenex.core.ui.unverified

import app.ext.getCoreApplication
import app.ext.getFormattedString
import app.ext.getLocalizedString
import app.ext.highlightText
import app.ext.trackScreenView
import app.ui.nav.NavigationActions.navigateTo
import clicks.setClickListener
import Rg.ChangeEmailClickListener
import Rg.CloseClickListener
import Rg.ContinueClickListener
import Rg.Idle
import Rg.Loading
import Rg.OpenEmailAppClickListener
import Rg.ResendClickListener
import Rg.UnverifiedBinding
import Rg.UnverifiedViewState
import app.core.CoreApplication
import app.di.navigateToSignedOut
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import base.BaseFragment
import mvi.UiEvent
import mvi.ViewModelInjector

open class UnverifiedFragment : BaseFragment<UnverifiedBinding, UnverifiedViewState, UnverifiedViewModel>(::UnverifiedBinding) {

    final override val layoutId = R.layout.fragment_unverified

    lateinit var emailAppIntent: Intent
    lateinit var returnIntent: Intent

    /**
     * Loading shows the overlay and disables the continue button until the state returns to Idle.
     */
    final override fun render(viewState: UnverifiedViewState) {
        when (viewState) {
            Idle -> {
                binding.loadingView.visibility = View.GONE
                binding.continueButton.isEnabled = true
            }
            Loading -> {
                binding.loadingView.visibility = View.VISIBLE
                binding.continueButton.isEnabled = false
            }
        }
    }

    final override fun handleEvent(event: UiEvent) {
        when (event) {
            is UnverifiedViewModel.UserVerification -> {
                // Only a true result leaves the screen; false keeps the user here with a toast.
                if (event.verified) {
                    navigateTo(R.id.nfcActivationFragment, findNavController(), null)
                } else {
                    binding.errorToast.show(R.string.notVerifiedToast, null, null)
                }
            }
            is UnverifiedViewModel.NavigateNext -> {
                navigateToSignedOut()
            }
            is UnverifiedViewModel.VerificationFailed,
            is UnverifiedViewModel.ResendFailed -> {
                // The overlay is hidden here too, although the coroutines already set Idle before
                // emitting these events.
                binding.loadingView.visibility = View.GONE
                binding.errorToast.show(R.string.verificationError, null, null)
            }
            is UnverifiedViewModel.ResendSucceeded -> {
                binding.successToast.show(R.string.resendSuccess, null, null)
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.UNVERIFIED_EMAIL)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are set before the base
        // fragment's setup uses them.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no stored customer or a blank first name, the name-free greeting is used. For
        // example, "" selects greetingNoName.
        val firstName = viewModel.persistentDataSource.customer?.getFirstNameForGreeting(
            viewModel.appContext
        ) ?: ""
        val greetingText = if (firstName.isNotBlank())
            getFormattedString(R.string.greeting, firstName)
        else
            getLocalizedString(R.string.greetingNoName, false)

        binding.greetingText.text = greetingText

        // With no stored customer, a single space is formatted into the text and passed to
        // highlightText.
        val email = viewModel.persistentDataSource.customer?.email ?: " "
        val emailText = getFormattedString(R.string.emailFormat, email)
        binding.emailText.text = emailText

        // The raw email is highlighted inside the already formatted sentence, so it must appear in
        // emailText verbatim.
        binding.emailText.highlightText(email, true)

        binding.resendButton.setClickListener(ResendClickListener(this))
        binding.changeEmailButton.setClickListener(ChangeEmailClickListener(this))
        binding.continueButton.setClickListener(ContinueClickListener(this))
        binding.openEmailAppButton.setClickListener(OpenEmailAppClickListener(this, 0))

        // The close button is only wired when the is_phone resource is true; otherwise it gets no
        // listener.
        if (resources.getBoolean(R.bool.is_phone)) {
            binding.closeButton.setClickListener(CloseClickListener(this, 0))
        }
    }

    final override fun createViewModel(): UnverifiedViewModel {
        // The view model factory is provided by the application's component
        val coreApplication = context?.applicationContext as? CoreApplication
        // Throws if the application is not a CoreApplication or yields no factory, so the fragment
        // cannot run without that application.
        val factory = coreApplication?.appComponent()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${ViewModelInjector::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        // The view model is keyed to this fragment's viewModelStore, so the same instance is
        // returned while that store lives.
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[UnverifiedViewModel::class.java]
    }

}
