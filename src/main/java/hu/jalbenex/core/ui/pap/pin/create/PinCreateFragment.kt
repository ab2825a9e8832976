/*
 * Runs the PIN-creation screen and routes the user onward once a PIN is saved. It draws three
 * view-model states: entering the PIN, confirming it, and an idle state that shows a loading
 * overlay. It passes pin-input callbacks to the view model. It then handles the view model's
 * events: it logs analytics, publishes the authorization code as a result, and navigates. The
 * navigation argument `pinCreateData` supplies `source`, `typeOfPayment` and
 * `setupFlowStartingPoint`, which choose the tracked screen name, the toolbar icons and every
 * navigation target. Both the close icon and system back open the quit-fueling dialog instead of
 * leaving directly.
 */
package hu.jalbenex.core.ui.pap.pin.create

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import app.core.CoreApplication
import hu.jalbenex.core.databinding.FragmentPinInputCommonBinding
import navigation.createNavOptions
import app.ext.addBackPressCallback
import app.ext.navigateSafe
import app.ext.setBottomBarVisible
import app.ext.setResult
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.domain.model.pap.SetupFlowAddPaymentMethodData
import hu.jalbenex.core.domain.model.pap.biometricid.PrivaRelData
import hu.jalbenex.core.ui.common.CorePinInputView
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingScreenConfig
import hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod.SetupFlowAddPaymentMethodFragment
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedData
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedFragment
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.util.PaymentUtils
import hu.jalbenex.core.util.analytics.event.payment.PapPinCodeAddedEvent
import mvi.CoreViewModelFactory
import mvi.UiEvent
import pin.ActionPinCreateToPrivaRel
import pin.ActionPinCreateToQuitFuelingDialog
import pin.ConfirmPin
import pin.EnterPin
import pin.PinCreateFragmentArgs
import pin.PinCreateIdle
import pin.PinCreateState
import pin.onPinEntered

class PinCreateFragment :
    BaseFragment<FragmentPinInputCommonBinding, PinCreateState, PinCreateViewModel>(FragmentPinInputCommonBinding::bind),
    CorePinInputView.OnPinInputActionListener {

    override val layoutId: Int
        get() = R.layout.fragment_pin_input_common

    val navArgs by navArgs<PinCreateFragmentArgs>()

    // The view model factory comes from the application's component
    override fun createViewModel(): PinCreateViewModel {
        // The safe cast yields null when the fragment has no context or the application is not a
        // `CoreApplication`; either case ends in the exception below.
        val application = context?.applicationContext as? CoreApplication
        val factory = application?.appComponent()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${CoreViewModelFactory::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        // The view model is scoped to this fragment's `viewModelStore`, so repeated calls return
        // the same instance for this fragment.
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
            .get(PinCreateViewModel::class.java)
    }

    override fun renderViewState(viewState: PinCreateState) {
        when (viewState) {
            is EnterPin -> {
                binding.loadingView.root.isVisible = false
                binding.titleText.setTextRemote(R.string.pap_pin_create_text)
                // Error visibility follows the message, so the initial `EnterPin(null)` state
                // shows no error line.
                binding.errorText.isVisible = viewState.errorMessage != null
                viewState.errorMessage?.let { error ->
                    binding.errorText.setTextRemote(error)
                }
                // Each entry into this state resets the step indicator to zero, so a failed
                // attempt starts with an empty indicator.
                initProgress()
            }

            is ConfirmPin -> {
                binding.loadingView.root.isVisible = false
                binding.titleText.setTextRemote(R.string.pap_pin_confirmation_text)
                binding.errorText.isVisible = false
                // Resetting here means the confirmation pass also starts at step 0 rather than at
                // the last step of the first entry.
                initProgress()
            }

            is PinCreateIdle -> {
                // Idle only overlays the loader and hides the error; the title keeps whatever the
                // previous state set.
                binding.loadingView.root.isVisible = true
                binding.errorText.isVisible = false
            }
        }
    }

    fun initProgress() {
        // One integer sets both the indicator's step count and the PIN length, so the indicator
        // has exactly one step per digit.
        val steps = resources.getInteger(R.integer.pin_entry_code_steps)
        binding.stepIndicator.setTotalSteps(steps)
        binding.stepIndicator.setCurrentStep(0)
        binding.pinInput.setPinLength(steps)
    }

    /**
     * The pin input view calls this as digits are typed; only the indicator position moves.
     */
    override fun updateStep(step: Int) {
        binding.stepIndicator.setCurrentStep(step)
    }

    override fun onPinEntered(pinCode: String) {
        // The completed PIN is handed to the view model through `launchExclusive` rather than
        // handled in the fragment.
        viewModel.launchExclusive { viewModel.onPinEntered(pinCode) }
    }

    override fun onResume() {
        super.onResume()
        // The screen name follows the payment type: fueling tracks `PAP_CREATE_PIN` and
        // subscription tracks `SUBSCRIPTION_CREATE_PIN`.
        when (navArgs.pinCreateData.typeOfPayment) {
            is TypeOfPayment.Fueling -> trackScreenView(ScreenName.PAP_CREATE_PIN)
            is TypeOfPayment.Subscription -> trackScreenView(ScreenName.SUBSCRIPTION_CREATE_PIN)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        binding.toolbar.setTitleRemote(R.string.setup_create_pin)
        binding.pinInput.setOnPinInputActionListener(this)

        // In the setup flow the left toolbar icon is hidden, so the close icon and back press are
        // the only ways out.
        if (navArgs.pinCreateData.source == AuthenticationSource.SETUP_FLOW) {
            binding.toolbar.leftIcon.isVisible = false
        }
        binding.toolbar.setRightIconAction(
            R.drawable.ic_close,
            { showQuitFuelingDialog() }
        )

        // System back is intercepted so that it shows the same quit dialog as the close icon.
        addBackPressCallback { showQuitFuelingDialog() }
    }

    fun showQuitFuelingDialog() {
        // The config is fixed to `SETUP_FLOW` whatever the source; only the source itself is
        // passed through to the dialog.
        val dialogData = QuitFuelingDialogData(
            QuitFuelingScreenConfig.SETUP_FLOW,
            null,
            -1L,
            navArgs.pinCreateData.source,
            previousScreenName = ScreenName.PAP_CREATE_PIN
        )

        navigateSafe(
            findNavController(),
            ActionPinCreateToQuitFuelingDialog(dialogData),
            null
        )
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is PinCreateViewModel.PinSetSuccessfully -> {
                // The location is `profile` for `PIN_CHANGE` and `ADD_NEW_PAYMENT_METHOD`, and
                // `setup` for any other source, for example `SETUP_FLOW`.
                viewModel.analyticsManager.logEvent(
                    PapPinCodeAddedEvent(
                        when (navArgs.pinCreateData.source) {
                            AuthenticationSource.PIN_CHANGE,
                            AuthenticationSource.ADD_NEW_PAYMENT_METHOD -> {
                                PapPinCodeAddedEvent.Location.profile
                            } else -> PapPinCodeAddedEvent.Location.setup
                        }
                    )
                )

                // The authorization code is published under this key before either navigation
                // branch runs, so a caller further back can read it whichever route follows.
                setResult(
                    "KEY_PAYMENT_AUTHORIZATION_CODE_RESULT",
                    event.paymentAuthorizationCode,
                    null
                )

                // With biometrics available, every source goes to the biometric step carrying the
                // code and flow context. Without them, only `SETUP_FLOW` continues to adding a
                // payment method, and any other source simply navigates up.
                if (viewModel.biometricAuthenticationHelper.isBiometricAvailable()) {
                    navigateSafe(
                        findNavController(),
                        ActionPinCreateToPrivaRel(
                            PrivaRelData(
                                event.paymentAuthorizationCode,
                                navArgs.pinCreateData.source,
                                navArgs.pinCreateData.setupFlowStartingPoint,
                                navArgs.pinCreateData.typeOfPayment
                            )
                        ),
                        null
                    )
                } else {
                    when (navArgs.pinCreateData.source) {
                        AuthenticationSource.SETUP_FLOW -> {
                            SetupFlowAddPaymentMethodFragment.launch(
                                this,
                                SetupFlowAddPaymentMethodData(
                                    event.paymentAuthorizationCode,
                                    navArgs.pinCreateData.setupFlowStartingPoint,
                                    navArgs.pinCreateData.typeOfPayment,
                                ),
                                createNavOptions(R.id.setup_flow_add_payment_method_fragment, true)
                            )
                        }

                        else -> findNavController().navigateUp()
                    }
                }
            }

            is SetupFlowHelper.Dismissed -> {
                // This hides the loader that `PinCreateIdle` had shown, then reports a generic
                // error as a toast.
                binding.loadingView.root.isVisible = false
                PaymentUtils.showToast(
                    requireContext(),
                    viewModel.analyticsManager,
                    binding.errorToast,
                    R.string.generic_error
                )
            }

            is SetupFlowHelper.OnPaymentMethodsResult -> {
                // The branches are checked in order. With no stored payment methods, the user goes
                // to adding one, with no authorization code. If `shouldLoad()` is true, the user
                // goes to setup completed. Otherwise a success result is returned to the starting
                // point.
                when {
                    event.paymentMethods.storedPaymentMethods.isNullOrEmpty() -> {
                        SetupFlowAddPaymentMethodFragment.launch(
                            this,
                            SetupFlowAddPaymentMethodData(
                                null,
                                navArgs.pinCreateData.setupFlowStartingPoint,
                                navArgs.pinCreateData.typeOfPayment
                            ),
                            createNavOptions(R.id.setup_flow_add_payment_method_fragment, true)
                        )
                    }

                    viewModel.setupFlowHelper.loadPaymentMethods.shouldLoad() -> {
                        // The payment type is recorded on the shared helper before leaving, in
                        // this branch and in the final branch.
                        viewModel.setupFlowHelper.setTypeOfPayment(navArgs.pinCreateData.typeOfPayment)
                        SetupCompletedFragment.SetupCompletedNavigator.navigate(
                            this,
                            SetupCompletedData(
                                navArgs.pinCreateData.setupFlowStartingPoint,
                                navArgs.pinCreateData.typeOfPayment
                            ),
                            createNavOptions(navArgs.pinCreateData.setupFlowStartingPoint.destinationId, false)
                        )
                    }

                    else -> {
                        // One destination id is both the target of the result and the back-stack
                        // entry popped to. Passing `false` keeps that starting screen on the stack
                        // so it can receive the result.
                        val destinationId = navArgs.pinCreateData.setupFlowStartingPoint.destinationId
                        viewModel.setupFlowHelper.setTypeOfPayment(navArgs.pinCreateData.typeOfPayment)
                        setResult(
                            "SETUP_FLOW_RESULT",
                            SetupFlowHelper.SetupFlowResult.Success(null),
                            destinationId
                        )
                        findNavController().popBackStack(destinationId, false)
                    }
                }
            }

            else -> super.handleEvent(event)
        }
    }
}
