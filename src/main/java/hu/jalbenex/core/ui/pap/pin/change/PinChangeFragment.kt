/*
 * Runs the pin change screen on a shared pin input layout, drawing each PinState from
 * PinChangeViewModel and sending user actions back to it. Submitted pins go to the view model's
 * checkPin. One-off UiEvents close the screen with a toast, restart new-pin entry or open the
 * payment-failed dialog. Some renders set the next state themselves: ShowPinInput becomes
 * ShowLoading or EnterPin, and ShowLoading starts biometric verification, so states chain through
 * the view model. onViewCreated sets up the toolbar, biometric button and listeners, and
 * setupProgressBar keeps the step indicator and pin length in step.
 */
package hu.jalbenex.core.ui.pap.pin.change

import hu.jalbenex.core.ui.pap.pin.show
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dashboard.actions.DashboardOrPinAction
import app.core.CoreApplication
import base.BaseFragment
import app.ext.getRemoteStringFor
import app.ext.popBackToRoot
import app.ext.setBottomBarVisible
import app.ext.setToastMessage
import app.ext.trackScreenView
import hu.jalbenex.core.databinding.FragmentPinInputCommonBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.SuccessToastMessage
import hu.jalbenex.core.domain.model.pap.biometricid.BiometricPromptScreenConfiguration
import hu.jalbenex.core.ui.common.CorePinInputView
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import mvi.UiEvent
import pap.payment.PaymentFailedDialogHelper
import app.biometric.PinChangeClickListener
import pinchange.PinChangeFragmentArgs
import app.biometric.PinChangeViewModel
import pin.state.BiometricVerification
import pin.state.ConfirmPin
import pin.state.EnterNewPin
import pin.state.EnterPin
import pin.state.PinState
import pin.state.ShowLoading
import pin.state.ShowPinError
import pin.state.ShowPinInput
import pin.state.ShowPinLoading
import clicks.setDebouncedClickListener

/**
 * The pin input view reports submitted pins and step changes through OnPinInputActionListener,
 * which is registered in onViewCreated.
 */
open class PinChangeFragment :
    BaseFragment<FragmentPinInputCommonBinding, PinState, PinChangeViewModel>(FragmentPinInputCommonBinding::bind),
    CorePinInputView.OnPinInputActionListener {

    /**
     * Its config supplies the onboarding flag used in renderState and the payment type used for
     * screen tracking.
     */
    private val navArgs: PinChangeFragmentArgs by navArgs()

    override fun onPinSubmitted(pinCode: String) {
        with(viewModel) {
            // The pin is checked with false as the first argument, inside the view model's
            // launchExclusive.
            launchExclusive { checkPin(false, pinCode) }
        }
    }

    // Layout resource of the shared pin input screen
    override val layoutId: Int
        get() = 2131558625

    override fun handleEvent(event: UiEvent) {
        // The when has no else branch, so events other than these three are ignored.
        when (event) {
            is PinChangeViewModel.DismissEvent -> {
                // A success toast is set before the screen is popped off the back stack.
                setToastMessage(SuccessToastMessage(2132018504), null)
                findNavController().popBackStack()
            }
            is PinChangeViewModel.RetryEvent -> {
                // The step indicator and the pin cells are cleared before new-pin entry starts
                // again with the given message id.
                setupProgressBar(true)
                viewModel.setState(EnterNewPin(2132018529))
            }
            is PaymentFailedDialogHelper.PinBlockedState -> {
               // A blocked pin opens the same dialog that onboarding shows.
               showBiometricPrompt()
            }
        }
    }

    override fun createViewModel(): PinChangeViewModel {
        // The factory comes from CoreApplication's component, and a null context or any other
        // Application class throws IllegalStateException.
        val factory = (context?.applicationContext as? CoreApplication)?.run { appComponent.viewModelFactory() }
            ?: throw IllegalStateException(
                "${BaseFragment::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        // Keyed on this fragment's viewModelStore, so the view model is scoped to this fragment.
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[PinChangeViewModel::class.java]
    }

    override fun renderState(viewState: PinState) {
        when (viewState) {
            is ShowPinInput -> {
                with(viewModel) {
                    // During onboarding, pin entry is skipped and only the dialog is shown.
                    if (navArgs.config.isOnBoarding) {
                        showBiometricPrompt()
                    } else {
                        // If biometrics are available and an upgrade is required, the state
                        // becomes ShowLoading, which starts verification. Otherwise it becomes
                        // EnterPin with no error.
                        setState(
                            if (biometricAuthenticationHelper.isBiometricAvailable() &&
                                persistentDataSource.isBiometricUpgradeRequired()
                            ) {
                                ShowLoading
                            } else {
                                EnterPin(null, false)
                            }
                        )
                    }
                }
            }

            is ShowLoading -> {
                // The loader and error are hidden before control passes to biometric verification.
                binding.loadingView.root.visibility = View.GONE
                binding.errorText.visibility = View.GONE
                viewModel.startBiometricVerification(this)
            }

            is EnterPin -> {
                binding.loadingView.root.visibility = View.GONE
                // The error text is shown only when a message exists, but setTextRemote is called
                // even with null.
                binding.errorText.visibility = if (viewState.errorMessage != null) View.VISIBLE else View.GONE
                binding.errorText.setTextRemote(viewState.errorMessage)
                // The last allowed attempt hides the biometric shortcut
                if(viewState.errorMessage != null && viewState.errorMessage == 2132018507){
                    binding.pinInput.setDisplayBiometricButton(false)
                }
                // Every EnterPin render empties the pin cells and sets the step to 0, so each
                // retry starts fresh.
                setupProgressBar(true)
                binding.pinInput.isEnabled = true
                binding.title.visibility = View.VISIBLE
            }

            is ShowPinError, is ShowPinLoading -> {
                // Both states show the loading overlay and hide any error.
                binding.loadingView.root.visibility = View.VISIBLE
                binding.errorText.visibility = View.GONE
            }

            is EnterNewPin -> {
                binding.loadingView.root.visibility = View.GONE
                binding.title.setTextRemote(2132018502)
                binding.errorText.visibility = if (viewState.errorMessage != null) View.VISIBLE else View.GONE
                viewState.errorMessage?.let {
                    binding.errorText.setTextRemote(it)
                }
                // INVISIBLE rather than GONE, so the hidden forgot-pin link still takes up its
                // layout space.
                binding.forgotPin.visibility = View.INVISIBLE
                binding.pinInput.setDisplayBiometricButton(false)
                setupProgressBar(true)
            }

            is ConfirmPin -> {
                // Same as EnterNewPin but with the confirm title and no error text.
                binding.loadingView.root.visibility = View.GONE
                binding.title.setTextRemote(2132018503)
                binding.errorText.visibility = View.GONE
                binding.forgotPin.visibility = View.INVISIBLE
                binding.pinInput.setDisplayBiometricButton(false)
                setupProgressBar(true)
            }

            is BiometricVerification -> {
                // The overlay stays up while the prompt is open. The result comes back through the
                // view model's success, failure and error callbacks.
                binding.loadingView.root.visibility = View.VISIBLE
                binding.errorText.visibility = View.GONE
                with(viewModel) {
                    try {
                        biometricAuthenticationHelper.authenticate(
                            this@PinChangeFragment,
                            paymentCrypto.getEncryptCipher(),
                            this::onBiometricUpdateSuccess,
                            this::onBiometricUpdateFailure,
                            this::onBiometricUpdateError,
                            BiometricPromptScreenConfiguration.UPDATE
                        )
                    } catch (e: Exception) {
                        // The stored key can no longer be used, fall back to pin entry
                        paymentCrypto.deleteKey()
                        // The stored pin is cleared together with the key, and pin entry resumes
                        // with no message and true as its second flag.
                        persistentDataSource.setStoredPin(null)
                        setState(EnterPin(null, true))
                    }
                }
            }
        }
    }

    /**
     * The dialog gets remote strings, a pop-to-root callback and a DashboardOrPinAction for this
     * fragment.
     */
    fun showBiometricPrompt() {
        viewModel.paymentFailedDialogHelper.show(
            true,
            requireContext(),
            this::getRemoteStringFor,
            findNavController()::popBackToRoot,
            DashboardOrPinAction(this, 1)
        )
    }

    // Resets the step indicator and, when requested, the pin input itself
    fun setupProgressBar(showProgress: Boolean) {
        // One integer resource sets both the step total and the pin length, so the indicator and
        // the input cells match.
        val cellCount = resources.getInteger(2131427410)
        binding.stepIndicator.setTotalSteps(cellCount)
        binding.stepIndicator.setCurrentStep(0)
        if (showProgress) {
          // onViewCreated passes false, so on first setup only the indicator is reset.
          binding.pinInput.reset(cellCount)
        }
    }

    /**
     * Moves the indicator as digits are typed.
     */
    override fun onStepChanged(step: Int) = binding.stepIndicator.setCurrentStep(step)

    private fun onBiometricButtonPressed() {
        viewModel.startBiometricVerification(this)
    }

    override fun onResume() {
        super.onResume()
        // Recorded on every resume, with the screen name chosen by the payment type.
        trackScreenView(
            when (navArgs.config.typeOfPayment) {
                is TypeOfPayment.Fueling -> ScreenName.PAP_CHANGE_PIN
                is TypeOfPayment.Subscription -> ScreenName.SUBSCRIPTION_CHANGE_PIN
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom bar is hidden while this screen is shown.
        setBottomBarVisible(false)
        binding.toolbar.setTitleRemote(2132018500)
        binding.title.setTextRemote(2132018501)

        binding.pinInput.setOnPinInputActionListener(this)
        with(viewModel) {
            // The button is shown under the same biometric condition that ShowPinInput uses to
            // choose ShowLoading.
            binding.pinInput.setDisplayBiometricButton(
                with(biometricAuthenticationHelper) {
                    isBiometricAvailable() && persistentDataSource.isBiometricUpgradeRequired()
                }
            )
            binding.pinInput.setOnBiometricButtonPressed(this@PinChangeFragment::onBiometricButtonPressed)
        }
        binding.forgotPin.visibility = View.VISIBLE
        // The forgot-pin tap handler is debounced, so rapid repeat taps do not fire it twice.
        binding.forgotPin.setDebouncedClickListener(PinChangeClickListener(this))
        // false resets the indicator but leaves the pin input as it is.
        setupProgressBar(false)
    }
}
