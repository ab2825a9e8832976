/*
 * Collects the card payment PIN needed to add biometric authentication, passes it to the presenter
 * and reacts to what comes back. The view is set up in onViewCreated: the bottom bar is hidden,
 * the texts are set, this fragment becomes the PIN input's listener and the step indicator is
 * reset. The PIN input view calls submitPin and updateStep. Results arrive either as a UiEvent in
 * handleEvent or as a PinState in renderState. The payment type in the navigation args selects the
 * tracked screen name and the PIN reset flow.
 */
package hu.jalbenex.core.ui.pap.pin.usebiometric

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import lanbelix.PinInputForUseBiometricsFragmentArgs
import lanbelix.PinInputForUseBiometricsPresenter
import hu.jalbenex.core.databinding.FragmentPinInputCommonBinding
import app.ext.getRemoteStringFor
import app.ext.popBackToRoot
import app.ext.setBottomBarVisible
import app.ext.setToastMessage
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.SuccessToastMessage
import hu.jalbenex.core.ui.common.CorePinInputView
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.util.analytics.event.payment.PapBiometricAuthenticationAddedEvent
import mvi.UiEvent
import mvi.getCoreViewModel
import pap.payment.PaymentFailedDialogHelper
import pinblocked.PinBlockedDialogHelper
import pin.state.EnterPin
import pin.state.PinState
import pin.state.ShowPinInput

open class PinInputForUseBiometricsFragment :
    BaseFragment<FragmentPinInputCommonBinding, PinState, PinInputForUseBiometricsPresenter>(FragmentPinInputCommonBinding::bind),
    CorePinInputView.OnPinInputActionListener {
    /**
     * Read lazily from the fragment arguments; typeOfPayment is used both in onResume and in the
     * PIN reset action.
     */
    private val navArgs: PinInputForUseBiometricsFragmentArgs by navArgs()

    /**
     * Called through the OnPinInputActionListener registered in onViewCreated; the fragment itself
     * is passed along with the PIN.
     */
    final override fun submitPin(pinCode: String) {
        viewModel.setUpBiometricEntryForPaap(this, pinCode)
    }

    final override fun updateStep(currentStep: Int) {
        binding.stepIndicator.setCurrentStep(currentStep)
    }

    final override val layoutId: Int
        get() = R.layout.fragment_pin_entry

    /**
     * Events other than these two are ignored.
     */
    final override fun handleEvent(event: UiEvent) {
        when (event) {
            is PinInputForUseBiometricsPresenter.PrivaRelCompleteEvent -> {
                // On completion the analytics event is sent before the toast and the pop, and its
                // location is always profile.
                viewModel.analyticsManager.trackEvent(
                    PapBiometricAuthenticationAddedEvent(
                        PapBiometricAuthenticationAddedEvent.Location.profile
                    )
                )
                setToastMessage(SuccessToastMessage(R.string.biometric_added_successfully), null)
                findNavController().popBackStack()
            }
            is PaymentFailedDialogHelper.PinBlockedState -> {
                // The last lambda runs the PIN reset for the current payment type, and
                // popBackToRoot is given as the other navigation action.
                viewModel.pinBlockedDialogHelper.checkPapPinBlockedState(
                    true,
                    requireContext(),
                    this::getRemoteStringFor,
                    findNavController()::popBackToRoot
                ) {
                    PinBlockedDialogHelper.openPinReset(this, true, navArgs.typeOfPayment)
                }
            }
        }
    }

    final override fun createViewModel(): PinInputForUseBiometricsPresenter = getCoreViewModel()

    /**
     * ShowPinInput shows the loading view and hides errors, while EnterPin hides loading and shows
     * the error text only when errorMessage is non-null. EnterPin also resets the steps with
     * animate true, which resets the PIN length too. Any other state leaves the view unchanged.
     */
    final override fun renderState(viewState: PinState) {
        when (viewState) {
            is EnterPin -> {
                binding.loadingView.root.isVisible = false
                with(binding.errorText) {
                    isVisible = viewState.errorMessage != null
                    setTextRemote(viewState.errorMessage)
                }
                setupSteps(true)
            }
            is ShowPinInput -> {
                binding.loadingView.root.isVisible = true
                binding.errorText.isVisible = false
            }
            else -> Unit
        }
    }

    /**
     * The total step count comes from the pin_input_length integer resource and the current step
     * goes back to 0. Only animate true also applies that length to the PIN input view, so the
     * first setup from onViewCreated leaves the input's length untouched.
     */
    fun setupSteps(animate: Boolean) {
        val steps = resources.getInteger(R.integer.pin_input_length)
        binding.stepIndicator.setTotalSteps(steps)
        binding.stepIndicator.setCurrentStep(0)
        if (animate) {
            binding.pinInput.setPinLength(steps)
        }
    }

    final override fun onResume() {
        super.onResume()
        // The when covers both payment types, so each resume tracks exactly one screen name.
        trackScreenView(
            when (navArgs.typeOfPayment) {
                is TypeOfPayment.Fueling -> ScreenName.PAP_PIN_INPUT_FOR_USE_BIOMETRICS
                is TypeOfPayment.Subscription -> ScreenName.SUBSCRIPTION_PIN_INPUT_FOR_USE_BIOMETRICS
            }
        )
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        binding.toolbar.setFormattedTitle(R.string.enter_your_pin_code)
        binding.descriptionText.setTextRemote(R.string.use_your_card_payment_pin_for_biometric)
        binding.pinInput.setOnPinInputActionListener(this)
        setupSteps(false)
    }
}
