/*
 * Shows the pin entry screen for payments, driven by the states and events of LanbeLixPresenter.
 * On creation it sets up the toolbar, the biometric button, the step indicator and, for setup and
 * payment flows, a quit dialog icon, all from the PinInputData in the navigation arguments.
 * Entered pins go to checkPin. A success event stores the payment authorization code as a result,
 * then either navigates up or runs a biometric update with an encrypt cipher. Pin errors and back
 * presses both lead to the biometric prompt (ShowLoading) when biometrics are available and
 * enabled, and to EnterPin otherwise.
 */
package hu.jalbenex.core.ui.pap.pin

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import app.ext.addBackPressCallback
import app.ext.getRemoteStringFor
import app.ext.navigateIfNotSelf
import app.ext.navigateSafe
import app.ext.setBottomBarVisible
import app.ext.setResult
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPinInputCommonBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.domain.model.pap.biometricid.BiometricPromptScreenConfiguration
import hu.jalbenex.core.ui.common.CorePinInputView
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingScreenConfig
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import mvi.UiEvent
import mvi.Variant
import mvi.getViewModel
import pap.payment.PaymentFailedDialogHelper
import pin.state.EnterPin
import pinflow.PinInputArgs
import pin.state.PinState
import pin.state.QuitFuelingAction
import pin.state.ShowLoading
import pin.state.ShowPinError
import pin.state.ShowPinInput

class PinInputFragment :
    BaseFragment<FragmentPinInputCommonBinding, PinState, LanbeLixPresenter>(FragmentPinInputCommonBinding::bind),
    CorePinInputView.PinInputActionListener {

    /**
     * Read lazily from the fragment arguments, so it is only valid once arguments are attached;
     * its data is the PinInputData put under the "data" key by PinInputNavigator.
     */
    val navArgs: PinInputArgs by navArgs()

    override val layoutId: Int get() = R.layout.fragment_pin_input_common

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is LanbeLixPresenter.PinVerifiedSuccessfully -> {
                val paymentAuthorizationCode = event.paymentAuthorizationCode
                // The result is set before branching, so it is stored both when a biometric update
                // follows and when the screen navigates straight up.
                setResult("KEY_PAYMENT_AUTHORIZATION_CODE_RESULT", paymentAuthorizationCode, null)
                if (event.lanbeLixUpdateNeeded) {
                    with(viewModel) {
                        try {
                            // Navigation after the update is left to the presenter callbacks; this
                            // branch does not navigate up itself.
                            biometricAuthenticationHelper.authenticate(
                                this@PinInputFragment,
                                cipherManager.getEncryptCipher(),
                                { onBiometricUpdateSuccess(paymentAuthorizationCode) },
                                this::onBiometricUpdateFailure,
                                this::onBiometricUpdateError,
                                BiometricPromptScreenConfiguration.UPDATE,
                            )
                        } catch (exception: Exception) {
                            // The biometric key could not be used, so it is dropped together with the stored pin
                            cipherManager.deleteKey()
                            biometricPersistenceDataSource.savePinHash(null)
                            // Falls back to manual entry through EnterPin after the key and pin
                            // hash are cleared.
                            setState(EnterPin(null, true))
                        }
                    }
                } else {
                    findNavController().navigateUp()
                }
            }

            is PaymentFailedDialogHelper.PinBlockedState -> {
                // The trailing lambda navigates up, and navigateToDashboard is handed over as the
                // dashboard action.
                viewModel.paymentFailedDialogHelper.onStateChanged(
                    true,
                    requireContext(),
                    this::getRemoteStringFor,
                    this::navigateToDashboard,
                ) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun renderState(viewState: PinState) {
        when (viewState) {
            is ShowLoading -> {
                with(binding) {
                    loadingView.root.isVisible = false
                    errorText.isVisible = false
                }
                // Each render of ShowLoading opens the biometric prompt again, so setting this
                // state is how the prompt is re-shown.
                viewModel.showBiometricPrompt(this@PinInputFragment)
            }

            is ShowPinInput -> {
                with(binding) {
                    loadingView.root.isVisible = true
                    errorText.isVisible = false
                }
            }

            is EnterPin -> {
                with(binding) {
                    loadingView.root.isVisible = false
                    errorText.isVisible = viewState.errorMessage != null
                    errorText.setTextRemote(viewState.errorMessage)
                    // After this error the biometric button is hidden, and nothing in this branch
                    // shows it again, so only typing the pin remains.
                    if (viewState.errorMessage == R.string.biometric_promo_error) {
                        pinInput.setDisplayBiometricButton(false)
                    }
                    // Resets the indicator to step 0 and re-applies the pin length to the input,
                    // which clears progress for a new attempt.
                    setupSteps(true)
                    pinInput.isEnabled = true
                    title.isVisible = true
                }
            }

            is ShowPinError -> {
                // ShowPinError is never displayed; it is replaced at once. For example, biometrics
                // available but not enabled gives EnterPin(null, false).
                with(viewModel) {
                    setState(
                        if (biometricAuthenticationHelper.isAvailable() && biometricPersistenceDataSource.isBiometricEnabled()) {
                            ShowLoading
                        } else {
                            EnterPin(null, false)
                        }
                    )
                }
            }

            else -> throw AssertionError("Pin change states should not be used in this view")
        }
    }

    override fun createViewModel(): LanbeLixPresenter = getViewModel(Variant.Default)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        with(binding) {
            toolbar.setTitle(R.string.pin_change_title)
            title.setTextRemote(R.string.pin_prompt_title)
            pinInput.setOnPinInputActionListener(this@PinInputFragment)
            // Uses the same availability and enabled check as the error and back-press paths, so
            // the button appears only when a prompt could be shown.
            pinInput.setDisplayBiometricButton(
                with(viewModel) {
                    biometricAuthenticationHelper.isAvailable() && biometricPersistenceDataSource.isBiometricEnabled()
                }
            )
            pinInput.setOnBiometricButtonPressed { viewModel.showBiometricPrompt(this@PinInputFragment) }
            // At creation only the indicator is set up; the pin input keeps its own length until
            // setupSteps(true) runs.
            setupSteps(refreshLength = false)
            with(forgotPin) {
                isVisible = true
                setOnClickListener { this@PinInputFragment.findNavController().navigateUp() }
            }
            // Evaluates to a QuitFuelingScreenConfig or null; only SETUP_FLOW and PAYMENT_FLOW get
            // the logo icon that opens the quit dialog, and setup flows also hide the left icon.
            when (navArgs.data.source) {
                AuthenticationSource.SETUP_FLOW -> {
                    // Used as an expression without else, so Fueling and Subscription must cover
                    // every TypeOfPayment for this to compile.
                    when (navArgs.data.typeOfPayment) {
                        is TypeOfPayment.Fueling -> {
                            toolbar.leftIcon.isVisible = false
                            QuitFuelingScreenConfig.SETUP_FLOW
                        }

                        is TypeOfPayment.Subscription -> {
                            toolbar.leftIcon.isVisible = false
                            QuitFuelingScreenConfig.SUBSCRIPTION_SETUP_FLOW
                        }
                    }
                }

                AuthenticationSource.PAYMENT_FLOW -> QuitFuelingScreenConfig.BEFORE_PAYMENT
                else -> null
            }?.let { quitFuelingScreenConfig ->
                toolbar.setNavigationIcon(R.drawable.ic_logo) {
                    showQuitFuelingDialog(
                        quitFuelingScreenConfig
                    )
                }
            }
        }
        // Back does not leave the screen; it re-routes to the biometric prompt or to EnterPin with
        // the same check as ShowPinError.
        addBackPressCallback {
            with(viewModel) {
                setState(
                    if (biometricAuthenticationHelper.isAvailable() && biometricPersistenceDataSource.isBiometricEnabled()) {
                        ShowLoading
                    } else {
                        EnterPin(null, false)
                    }
                )
            }
        }
    }

    override fun onPinEntered(pinCode: String) {
        viewModel.checkPin(pinCode, false)
    }

    override fun onStepChanged(step: Int) {
        binding.stepIndicator.setCurrentStep(step)
    }

    /**
     * Despite its name it opens the payment failed modal, passing the post-payment flag and
     * payment type from the arguments.
     */
    private fun navigateToDashboard() {
        PaymentFailedDialogHelper.PaymentFailedModal.showPaymentFailedModal(
            this,
            navArgs.data.isPostPayment,
            navArgs.data.typeOfPayment,
        )
    }

    /**
     * Sends the screen config, the current authentication source and PAP_PIN_INPUT as the previous
     * screen to the quit dialog.
     */
    fun showQuitFuelingDialog(screenConfig: QuitFuelingScreenConfig) {
        findNavController().navigateSafe(
            QuitFuelingAction(
                QuitFuelingDialogData(
                    screenConfig,
                    null,
                    -1L,
                    navArgs.data.source,
                    previousScreenName = ScreenName.PAP_PIN_INPUT,
                )
            ),
            null,
        )
    }

    fun setupSteps(refreshLength: Boolean) {
        // The length comes from resources, so with a value of 4 the indicator gets 4 steps
        // starting at 0.
        val pinLength = resources.getInteger(R.integer.pin_length)
        with(binding.stepIndicator) {
            setTotalSteps(pinLength)
            setCurrentStep(0)
        }
        if (refreshLength) {
            binding.pinInput.setPinLength(pinLength)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, with the screen name picked by payment type: Fueling gives
        // PAP_PIN_INPUT, Subscription gives SUBSCRIPTION_PIN_INPUT.
        trackScreenView(
            when (navArgs.data.typeOfPayment) {
                is TypeOfPayment.Fueling -> ScreenName.PAP_PIN_INPUT
                is TypeOfPayment.Subscription -> ScreenName.SUBSCRIPTION_PIN_INPUT
            }
        )
    }

    companion object {
        /**
         * navigate and open are interchangeable; both delegate to PinInputNavigator with the same
         * arguments.
         */
        fun navigate(source: Fragment, data: PinInputData) = PinInputNavigator.navigate(source, data)

        fun open(source: Fragment, data: PinInputData) = PinInputNavigator.navigate(source, data)
    }

    object PinInputNavigator {
        fun navigate(source: Fragment, data: PinInputData) {
            // The navigation is skipped when the current destination is already this screen, and
            // the bundle key "data" must match what PinInputArgs reads.
            source.findNavController().navigateIfNotSelf(
                R.id.fragmentDpPinCode,
                androidx.core.os.bundleOf("data" to PinInputArgs(data).data),
                null,
                null,
            )
        }
    }
}
