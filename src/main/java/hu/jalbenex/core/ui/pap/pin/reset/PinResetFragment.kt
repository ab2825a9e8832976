/*
 * Runs the PIN reset screen: each entered PIN goes to LanbeLixViewModel.confirmPin, and the view
 * model drives the screen through ViewAction states and UI events. render maps the states onto the
 * title, error, loading and step views, and onUiEvent handles the events. A NavigateBack event
 * publishes a success message under a result key chosen by fromOngoingTransaction and then pops to
 * the start destination; PinSetSuccess returns the screen to the enter-new-PIN step. The
 * BiometricVerification state starts a biometric prompt whose callbacks are view model methods.
 * PinResetNavigator opens the screen with a PinResetData under the "data" argument.
 */
package hu.jalbenex.core.ui.pap.pin.reset

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import app.ext.getNextDestinationId
import app.ext.navigateIfNotSelf
import app.ext.popToStartDestination
import app.ext.setBottomBarVisible
import app.ext.setResult
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPinInputCommonBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.SuccessToastMessage
import hu.jalbenex.core.domain.model.pap.PinResetSuccessMessage
import hu.jalbenex.core.domain.model.pap.biometricid.BiometricPromptScreenConfiguration
import hu.jalbenex.core.ui.common.CorePinInputView
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import mvi.UiEvent
import mvi.coreViewModel
import app.pin.LanbeLixViewModel
import app.pin.BiometricVerification
import app.pin.ConfirmPin
import app.pin.DismissAction
import app.pin.EnterPin
import pinreset.PinResetFragmentArgs
import app.pin.ViewAction

class PinResetFragment :
    BaseFragment<FragmentPinInputCommonBinding, ViewAction, LanbeLixViewModel>(FragmentPinInputCommonBinding::bind),
    CorePinInputView.OnPinInputActionListener {

    private val args: PinResetFragmentArgs by navArgs()

    override val layoutId = R.layout.fragment_pin_entry

    override fun onResume() {
        super.onResume()
        trackScreenView(
            run {
                when (args.data.typeOfPayment) {
                    is TypeOfPayment.Fueling -> ScreenName.PAP_RESET_PIN
                    is TypeOfPayment.Subscription -> ScreenName.SUBSCRIPTION_RESET_PIN
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        binding.toolbar.setTitle(R.string.pap_reset_pin_title)
        binding.pinInput.setOnPinInputActionListener(this)
        // isInvisible hides the forgot-PIN link but keeps its space, so the surrounding layout
        // does not shift.
        binding.forgotPin.isInvisible = true
    }

    override fun onUiEvent(event: UiEvent) {
        when (event) {
            is LanbeLixViewModel.NavigateBack -> {
                // The key depends on whether the reset began during an ongoing transaction, so
                // each caller observes its own key; the target destination id is read before
                // popping, while this screen is still on the back stack.
                setResult(
                    if (args.data.fromOngoingTransaction) "KEY_SUCCESSFUL_PIN_RESET_FROM_ONGOING_RESULT" else
                        "KEY_SUCCESSFUL_PIN_RESET_RESULT",
                    PinResetSuccessMessage(SuccessToastMessage(R.string.pap_pin_code_changed), args.data.typeOfPayment),
                    findNavController().getNextDestinationId()
                )
                findNavController().popToStartDestination()
            }
            is LanbeLixViewModel.PinSetSuccess -> {
                // Clears the step indicator and PIN input, then shows the enter-new-PIN step again
                // with no error message.
                resetProgress()
                viewModel.setState(EnterPin(R.string.pap_reset_pin_enter_new))
            }
        }
    }

    override fun createViewModel(): LanbeLixViewModel = coreViewModel()

    override fun render(viewState: ViewAction) = with(binding) {
        when (viewState) {
            is EnterPin -> {
                loadingView.root.isVisible = false
                titleText.setTextRemote(R.string.pap_reset_pin_enter_new)
                // The error text shows only when the state carries a message; for example,
                // EnterPin(null) after a biometric exception leaves it hidden.
                errorText.isVisible = viewState.errorMessage != null

                viewState.errorMessage?.let { errorText.setTextRemote(it) }
                resetProgress()
            }
            is ConfirmPin -> {
                loadingView.root.isVisible = false
                titleText.setTextRemote(R.string.pap_reset_pin_confirm_new)
                errorText.isVisible = false
                resetProgress()
            }

            is BiometricVerification -> {
                // Loading stays visible while the prompt is up; the outcome comes back through the
                // three view model callbacks, not through this method.
                loadingView.root.isVisible = true
                errorText.isVisible = false
                try {
                    with(viewModel) {
                        biometricHelper.authenticate(
                            this@PinResetFragment,
                            cryptoManager.getEncryptCipher(),
                            ::onBiometricUpdateSuccess,
                            ::onBiometricUpdateFailure,
                            ::onBiometricUpdateError,
                            BiometricPromptScreenConfiguration.UPDATE
                        )
                    }
                } catch (e: Exception) {
                    // Any exception here, including one from getEncryptCipher, deletes the stored
                    // key and restarts at the enter-new-PIN step without an error message, so no
                    // half-set key is left behind.
                    viewModel.cryptoManager.deleteKey()
                    viewModel.setState(EnterPin(null))
                }
            }

            is DismissAction -> {
                // Only shows loading and hides the error; the next state or event from the view
                // model moves the screen on.
                loadingView.root.isVisible = true
                errorText.isVisible = false
            }
        }
    }

    override fun onPinEntered(pinCode: String) {
        with(viewModel) {
            // confirmPin runs inside the view model's launchExclusive rather than in this
            // fragment's own scope.
            launchExclusive {
                confirmPin(pinCode)
            }
        }
    }

    /**
     * Called through the PIN input listener; forwards the step straight to the indicator.
     */
    override fun updateStep(step: Int) {
        binding.stepIndicator.setCurrentStep(step)
    }

    private fun resetProgress() {
        // One resource integer sets both the indicator's total steps and the PIN length, so they
        // cannot drift apart; a count of 4, for example, gives four steps and a four-digit input,
        // with the current step back at 0.
        val stepCount = this.resources.getInteger(R.integer.pin_code_step_count)
        with(binding) {
            stepIndicator.setTotalSteps(stepCount)
            stepIndicator.setCurrentStep(0)
            pinInput.pinLength = stepCount
        }
    }

    object PinResetNavigator {

        fun open(source: Fragment, data: PinResetData?) {
            // The "data" key must match the argument that args.data reads in this fragment.
            source.findNavController().navigateIfNotSelf(R.id.action_pinResetFragment, bundleOf("data" to data))
        }
    }
}
