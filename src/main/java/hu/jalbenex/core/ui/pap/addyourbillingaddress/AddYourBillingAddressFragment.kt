/*
 * Collects a billing address during a payment setup flow, then starts that flow and routes the
 * user to the next step. The navigation arguments supply the email, the payment type and the
 * flow's starting point. Rendered controller states drive loading, the country list and the save.
 * One-shot UI events carry the PIN check and payment-method results, and these choose the next
 * screen. Both the toolbar close icon and back press open a quit confirmation dialog. The fueling
 * or subscription payment type selects the analytics screen name, the quit dialog config and the
 * arguments passed on.
 */
package hu.jalbenex.core.ui.pap.addyourbillingaddress

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.billing.address.BaseBillingAddressFragment
import app.billing.address.BillingAddressViewModel
import app.billing.address.loadAddressList
import app.billingaddress.ActionAddYourBillingAddressToPrivaRel
import app.billingaddress.ActionAddYourBillingAddressToQuitFuelingDialog
import app.billingaddress.ActionAddYourBillingAddressToSetupCompleted
import app.billingaddress.ActionAddYourBillingAddressToSetupFlowAddPaymentMethod
import app.billingaddress.AddYourBillingAddressFragmentArgs
import app.billingaddress.BillingAddressController
import app.billingaddress.BillingAddressFailed
import app.billingaddress.BillingAddressSaved
import app.billingaddress.BillingLoading
import app.billingaddress.BillingState
import app.billingaddress.saveBillingAddressCoroutine
import app.billingaddress.setupFlowStartCoroutine2
import app.billingaddress.startSetupFlow
import billingaddress.PaymentFailedDismissAction
import app.core.CoreApplication
import app.ext.addBackPressCallback
import app.ext.getLocalizedStringByKey
import app.ext.getRemoteStringFor
import app.ext.navigateSafe
import app.ext.popBackToRoot
import app.ext.setBottomBarVisible
import app.ext.setResult
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.domain.model.pap.SetupFlowAddPaymentMethodData
import hu.jalbenex.core.domain.model.pap.biometricid.PrivaRelData
import hu.jalbenex.core.ui.pap.pin.etc.PreSetupPinFragment
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingScreenConfig
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedData
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.ui.pap.setupflow.util.isBiometricEnabled
import hu.jalbenex.core.util.PaymentUtils
import base.BaseFragment
import mvi.UiEvent
import pap.payment.PaymentFailedDialogHelper

/**
 * Open so that subclasses can override its hooks; the base class supplies binding, validation,
 * field collection and the address flags set here.
 */
internal open class AddYourBillingAddressFragment : BaseBillingAddressFragment<BillingState, BillingAddressController>() {

    /**
     * Lazily reads the navigation arguments; addressData provides email, typeOfPayment and
     * setupFlowStartingPoint, which most handlers below reuse.
     */
    private val args by navArgs<AddYourBillingAddressFragmentArgs>()

    /**
     * Obtains the factory from the application's component and fails fast with
     * IllegalStateException when the application is not a CoreApplication; the controller is
     * scoped to this fragment's own viewModelStore.
     */
    override fun createViewModel(): BillingAddressController {
        // The view model factory is provided by the application's component
        val factory = (context?.applicationContext as? CoreApplication)?.appComponent()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${BaseFragment::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[BillingAddressController::class.java]
    }

    /**
     * Saves only when every field passes validation; on failure it returns without launching
     * anything, so no save request is sent.
     */
    override fun onBindViewModel() {
        if (!validateAll()) return
        val data = collectBillingAddress(null)
        // Once the save completes, render handles BillingAddressSaved, which is where the setup
        // flow actually starts.
        viewModel.launchExclusive { viewModel.saveBillingAddressCoroutine(data) }
    }

    override fun onResume() {
        super.onResume()

        // Because this when is an expression with no else branch, it must cover every
        // TypeOfPayment subtype, so adding a subtype requires a screen name here.
        val screenName = when (args.addressData.typeOfPayment) {
            is TypeOfPayment.Fueling -> ScreenName.PAP_ADD_BILLING_ADDRESS
            is TypeOfPayment.Subscription -> ScreenName.SUBSCRIPTION_ADD_BILLING_ADDRESS
        }
        trackScreenView(screenName)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Prefills the country field with the localized name of the controller's currently
        // selected country.
        binding.autocompleteField.setAutocompleteText(getLocalizedStringByKey(viewModel.selectedCountry.copyKey))
        isPrimaryAddress = true
        binding.descriptionText.text = getRemoteStringFor(R.string.biometric_checkout_add_billing_address_description, false)
        // The email is not typed on this screen; it comes from the arguments and is written into
        // all three address copies, so whichever copy the controller saves or compares carries it.
        val email = args.addressData.email
        viewModel.blankAddress.email = email
        viewModel.pendingAddress.email = email
        viewModel.currentAddress.email = email
        setBottomBarVisible(false)
        binding.toolbar.leftIcon.visibility = View.GONE
        // Both the close icon and the back press route to the quit dialog, so leaving this screen
        // first asks for confirmation.
        binding.toolbar.setLeftIcon(R.drawable.ic_close) { showQuitDialog() }
        addBackPressCallback { showQuitDialog() }
    }

    private fun showQuitDialog() {
        // Uses the same fueling/subscription split as onResume to choose which setup flow the quit
        // dialog refers to.
        val quitRoot = when (args.addressData.typeOfPayment) {
            is TypeOfPayment.Fueling -> QuitFuelingScreenConfig.SETUP_FLOW
            is TypeOfPayment.Subscription -> QuitFuelingScreenConfig.SUBSCRIPTION_SETUP_FLOW
        }
        // The dialog data passes no extra object, -1L and the SETUP_FLOW authentication source.
        findNavController().navigateSafe(
            ActionAddYourBillingAddressToQuitFuelingDialog(
                QuitFuelingDialogData(
                    quitRoot,
                    null,
                    -1L,
                    AuthenticationSource.SETUP_FLOW,
                    previousScreenName = ScreenName.PAP_ADD_BILLING_ADDRESS,
                )
            ),
            null
        )
    }

    /**
     * Drives visible state from the controller; the save result arrives here as a state, while
     * errors and flow results arrive as events in handleEvent.
     */
    override fun render(viewState: BillingState) {
        when (viewState) {
            is BillingAddressFailed -> {
                binding.loadingView.root.isVisible = false
                // BillingAddressFailed doubles as the idle state: it hides the loader and shows
                // the email from the arguments.
                binding.emailText.text = args.addressData.email
                // if the screen is entered we load the countries
                if (viewModel.countries.isEmpty()) {
                    binding.countryLoadingAnimation.isVisible = true
                    binding.autocompleteField.isEnabled = false
                    viewModel.launchExclusive { viewModel.loadAddressList() }
                }
            }
            is BillingLoading -> binding.loadingView.root.isVisible = true
            is BillingAddressSaved -> {
                // Starts the setup flow with the argument starting point and payment type; its
                // outcomes come back as SetupFlowHelper events below.
                viewModel.launch {
                    viewModel.startSetupFlow(
                        args.addressData.setupFlowStartingPoint,
                        args.addressData.typeOfPayment,
                    )
                }
            }
        }
    }

    /**
     * Handles one-shot events. Every error case shows its message through showToastWrapper, and
     * several cases also hide the full-screen loader first.
     */
    override fun handleEvent(event: UiEvent) {
        when (event) {
            is BillingAddressController.ErrorEvent -> showToastWrapper(
                resourceId = R.string.public_error_message,
            )

            is BillingAddressViewModel.RetryState -> {
                binding.countryLoadingAnimation.isVisible = false
                showToastWrapper(
                    resourceId = R.string.country_list_error_message,
                )
            }

            is BillingAddressViewModel.BillingCountriesReady -> {
                binding.autocompleteField.isEnabled = true
                binding.countryLoadingAnimation.isVisible = false
            }

            is SetupFlowHelper.Dismissed -> {
                binding.loadingView.root.isVisible = false
                showToastWrapper(
                    resourceId = R.string.public_error_message,
                )
            }

            is SetupFlowHelper.OnHasPinResult -> {
                // Branch order matters. A blocked response is checked first, so it never proceeds
                // even when hasPin is set. The biometric check comes before plain hasPin. For
                // example, hasPin=true with biometrics enabled opens PrivaRel, hasPin=true without
                // them continues the flow, and hasPin=false while not blocked opens PIN creation.
                with(event.hasPinResponse) {
                    when {
                        isBlocked -> {
                            // The lambda adapts the remote string lookup, turning a null string
                            // into an empty one, and the dialog's callbacks pop back to the
                            // navigation root or dismiss via this fragment.
                            PaymentFailedDialogHelper.showAlertDialog(
                                true,
                                requireContext(),
                                { id, optional -> getRemoteStringFor(id, optional).orEmpty() },
                                findNavController()::popBackToRoot,
                                PaymentFailedDismissAction(this@AddYourBillingAddressFragment)
                            )
                        }

                        hasPin && viewModel.persistentDataSource.isBiometricEnabled() -> {
                            // The starting point here comes from the event rather than from the
                            // navigation arguments.
                            findNavController().navigateSafe(
                                ActionAddYourBillingAddressToPrivaRel(
                                    PrivaRelData(
                                        null,
                                        AuthenticationSource.SETUP_FLOW,
                                        event.startingPoint,
                                        args.addressData.typeOfPayment
                                    )
                                ),
                                null
                            )
                        }

                        hasPin -> {
                            // Hides the loader before continuing, because this branch stays on the
                            // current screen while the flow resumes.
                            binding.loadingView.root.isVisible = false
                            viewModel.launch {
                                viewModel.setupFlowStartCoroutine2(
                                    args.addressData.setupFlowStartingPoint,
                                    args.addressData.typeOfPayment
                                )
                            }
                        }

                        else -> {
                            PreSetupPinFragment.PreSetupPinNavigator.open(
                                this@AddYourBillingAddressFragment,
                                AuthenticationSource.SETUP_FLOW,
                                args.addressData.setupFlowStartingPoint,
                                args.addressData.typeOfPayment,
                            )
                        }
                    }
                }
            }

            is SetupFlowHelper.OnPaymentMethodsResult -> {
                // Set before branching, so the success-toast result is posted on every path,
                // including the path with no stored methods.
                setResult(
                    "KEY_SHOW_SAVE_SUCCESS_TOAST_WITH_MESSAGE",
                    R.string.stored_credit_card_save_success,
                    null,
                )
                // Branch order: stored methods with shouldLoad() true return to the starting
                // point, stored methods without it open SetupCompleted, and a null or empty list
                // asks for a payment method.
                when {
                    event.paymentMethods.storedPaymentMethods.isNullOrEmpty().not() &&
                            viewModel.setupFlowHelper.loadPaymentMethods.shouldLoad() -> {
                        viewModel.setupFlowHelper.setTypeOfPayment(args.addressData.typeOfPayment)
                        // The result is keyed to the starting destination's id, and popBackStack
                        // with inclusive=false leaves that destination on top so it can read
                        // SETUP_FLOW_RESULT.
                        setResult(
                            "SETUP_FLOW_RESULT",
                            SetupFlowHelper.SetupFlowResult.Success(null),
                            args.addressData.setupFlowStartingPoint.destinationId
                        )
                        findNavController().popBackStack(
                            destinationId = args.addressData.setupFlowStartingPoint.destinationId,
                            inclusive = false,
                        )
                    }

                    event.paymentMethods.storedPaymentMethods.isNullOrEmpty().not() -> {
                        // Records the payment type on the helper before showing the completion
                        // screen, as the first branch also does.
                        viewModel.setupFlowHelper.setTypeOfPayment(args.addressData.typeOfPayment)
                        findNavController().navigateSafe(
                            ActionAddYourBillingAddressToSetupCompleted(
                                SetupCompletedData(
                                    args.addressData.setupFlowStartingPoint,
                                    args.addressData.typeOfPayment
                                )
                            ),
                            null
                        )
                    }

                    else -> {
                        // No stored method exists, so the user is sent to add one, with the same
                        // starting point and payment type passed along.
                        findNavController().navigateSafe(
                            ActionAddYourBillingAddressToSetupFlowAddPaymentMethod(
                                SetupFlowAddPaymentMethodData(
                                    null,
                                    args.addressData.setupFlowStartingPoint,
                                    args.addressData.typeOfPayment
                                )
                            ),
                            null
                        )
                    }
                }
            }

            is BillingAddressViewModel.DismissedState -> {
                // Hides the loader and sets the base-class company flag before calling
                // updateVisibility(false).
                binding.loadingView.root.isVisible = false
                isCompanyPrefilled = true
                updateVisibility(false)
            }

            is BillingAddressViewModel.LoadingState -> {
                // Despite the state's name, this is an error path: the loader is hidden, the
                // entered fields are cleared and a loading-error message is shown.
                binding.loadingView.root.isVisible = false
                clearFields()
                showToastWrapper(
                    resourceId = R.string.biometric_checkout_billing_address_loading_error_message,
                )
            }

            is BillingAddressViewModel.ClearedState -> {
                // Handled like LoadingState, but shows the clear-specific error message.
                binding.loadingView.root.isVisible = false
                clearFields()
                showToastWrapper(
                    resourceId = R.string.biometric_checkout_billing_address_clear_error_message,
                )
            }
        }
    }

    /**
     * Shows every error message here through the inline errorToast view, passing the controller's
     * analytics manager along with the message resource.
     */
    private fun showToastWrapper(
        @StringRes resourceId: Int,
    ) {
        PaymentUtils.showErrorToast(
            requireContext(),
            viewModel.analyticsManager,
            binding.errorToast,
            resourceId,
            null,
        )
    }

}
