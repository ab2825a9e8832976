/*
 * Shows the station, pump, amount and chosen billing address before a prepaid fueling, then runs
 * the card payment through the Adyen Drop-In and routes its outcome. Pressing the button or
 * receiving an authorization code sets the loading state. renderState then asks the view model for
 * payment methods, and once PaymentMethodDataReady arrives it builds the payment arguments and a
 * checkout configuration and starts Drop-In. The result comes back through onDropInResult, which
 * opens fueling info, a pump-reservation screen, a failed modal or an error dialog. The view model
 * holds the shared state (arguments, billingAddressResponse, amountValue, initialized), and
 * onSaveInstanceState and onViewStateRestored carry two of these fields across recreation.
 */
package hu.jalbenex.core.ui.pap.overview

import analytics.FuelingAmountEvent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.core.CoreApplication
import base.BaseFragment
import clicks.bind
import hu.jalbenex.core.databinding.FragmentFuelingOverviewBinding
import pap.payment.PaymentFailedDialogHelper
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInCallback
import com.adyen.checkout.dropin.DropInResult
import app.ext.getFormattedString
import app.ext.getRemoteStringFor
import app.ext.getStringOrNull
import app.ext.navigateSafe
import app.ext.observeResult
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import fueling.navigation.ActionFuelingOverviewToFuelingInfo
import fueling.navigation.ActionFuelingOverviewToPaymentAuthFailedDialog
import fueling.navigation.ActionFuelingOverviewToUnableToReservePump
import fueling.navigation.FuelingOverviewFragmentArgs
import fueling.navigation.PaymentMethodDataReady
import fueling.navigation.PaymentState
import fueling.navigation.PaymentStateBusy
import fueling.navigation.PaymentStateLoading
import fueling.navigation.PaymentStateNone
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.domain.model.pap.fuelinginfo.FuelingInfoData
import hu.jalbenex.core.payment.service.FuelingPaymentService
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpData
import hu.jalbenex.core.ui.pap.pin.PinInputData
import hu.jalbenex.core.ui.pap.pin.PinInputFragment
import hu.jalbenex.core.ui.pap.pin.onStateChanged
import hu.jalbenex.core.ui.pap.pin.etc.PreSetupPinFragment
import hu.jalbenex.core.ui.pap.mivofen.paymentauthfailed.PaymentAuthFailedData
import hu.jalbenex.core.ui.pap.mivofen.paymentauthfailed.PaymentAuthFailedScreenConfig
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.util.PaymentHelper
import hu.jalbenex.core.util.PaymentUtils
import hu.jalbenex.core.util.analytics.event.payment.PapCreditCardAddedEvent
import org.json.JSONException
import org.json.JSONObject
import app.bundle.FuelingPaymentArgs
import fueling.navigation.ActionFuelingOverviewToSelectBillingAddress
import app.payment.dropin.TransactionDetails
import mvi.UiEvent as ViewEvent
import mvi.ViewModelOwner

/**
 * Implements DropInCallback so that the launcher below can deliver Drop-In outcomes straight to
 * onDropInResult.
 */
class FuelingOverviewFragment : BaseFragment<FragmentFuelingOverviewBinding, PaymentState, FuelingOverviewViewModel>(
    bindingFactory = FragmentFuelingOverviewBinding::bind
), DropInCallback {

    /**
     * Supplies the paymentBundle that the whole screen reads (station, pump, amount, source),
     * resolved lazily on first access.
     */
    val navArgs by NavArgsLazy(
        FuelingOverviewFragmentArgs::class,
        FuelingOverviewFragmentSpecialInlinedNavArgsClosure(this)
    )
    /**
     * Registered while the fragment is constructed, because AndroidX result launchers must be
     * registered before the fragment reaches the started state.
     */
    private val paymentLauncher = DropIn.registerForDropInResult(this, this)

    override fun onResume() {
        super.onResume()

        trackScreenView(ScreenName.PAP_PRE_PAYMENT_OVERVIEW)
    }

    /**
     * Saves the billing response and the payment arguments bundle, and onViewStateRestored reads
     * them back under the same keys. Either value is written only when it is non-null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.billingAddressResponse?.let {
            outState.putSerializable(BILLING_ADDRESS_RESPONSE_KEY, it)
        }

        viewModel.arguments?.let {
            outState.putBundle(ADDITIONAL_DATA_KEY, it)
        }

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomBarVisible(false)

        with(binding) {
            toolbar.setNavigation(
                resId = R.drawable.ic_chevron_left,
                onNavigationClick = { findNavController().navigateUp() }
            )

            val paymentBundle = navArgs.paymentBundle

            stationText.text = getFormattedString(
                R.string.fueling_overview_subtitle,
                paymentBundle.station.city.orEmpty(),
                paymentBundle.station.address,
                paymentBundle.station.postcode.orEmpty(),
            )

            pumpText.text = getFormattedString(
                R.string.preauth_overview_pump_id,
                paymentBundle.pump.pumpNumber.toString()
            )

            // A missing selectedAmount counts as 0, and the same value is stored for the
            // unable-to-reserve screen.
            val amount = paymentBundle.selectedAmount ?: 0L
            viewModel.amountValue = amount
            amountText.text = getFormattedString(
                R.string.fueling_overview_amount_value,
                PaymentUtils.formatAmount(
                    amount = amount,
                    context = requireContext(),
                    type = PaymentUtils.NumberType.Currency
                )
            )

            // The amount event is sent only once per view model
            val value = kotlin.math.round(amount / 100f)
            // The flag lives on the view model, so recreating the view (for example on rotation)
            // does not send the amount event again.
            if (!viewModel.initialized) {
                viewModel.initialized = true
                viewModel.analyticsManager.sendEvent(
                    FuelingAmountEvent(
                        amount = value
                    )
                )
            }

            // The button only changes state; renderState reacts to PaymentStateLoading by starting
            // the payment-method fetch.
            button.bind {
                viewModel.setState(PaymentStateLoading)
            }
            layout.bind {
                viewModel.openBillingAddressSelection()
            }
        }

        // Rebuilds the arguments from scratch with only the authorization code, station id and
        // pump number, replacing any earlier bundle. PaymentMethodDataReady later layers the
        // card-save, billing and payment-type settings on top of this bundle.
        observeResult<String>(KEY_PAYMENT_AUTHORIZATION_CODE_RESULT) {
            viewModel.arguments = FuelingPaymentArgs.Builder(requireContext()).setPaymentAuthorizationCode(it)
                .setStationId(navArgs.paymentBundle.stationId).setPumpId(navArgs.paymentBundle.pump.pumpNumber).build()
            viewModel.setState(PaymentStateLoading)
        }

        // Once the payment and billing data have been saved on another screen, the hybrid billing
        // address order is placed.
        observeResult<Unit>(KEY_PAYMENT_AND_BILLING_SAVE_RESULT) {
            viewModel.orderHybridBillingAddress()
        }

        observeResult<List<BillingAddressData>>(KEY_BILLING_ADDRESS_LIST_UPDATED) {
            // Replaces only the address list and keeps the other response fields. If no response
            // was loaded yet, the safe call leaves it null.
            viewModel.billingAddressResponse = viewModel.billingAddressResponse?.copy(billingAddressList = it)
            binding.nameText.text = viewModel.findSelectedBillingAddress()?.nameToDisplay
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Each key is checked on its own, so a bundle holding only one of them restores just that
        // field.
        savedInstanceState?.let { column ->
            column.takeIf { bundle ->
                bundle.containsKey(BILLING_ADDRESS_RESPONSE_KEY)
            }?.let {
                // Android 13 and later use the typed getSerializable overload. Older versions use
                // the untyped call, where the safe cast turns a value of the wrong type into null.
                viewModel.billingAddressResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(BILLING_ADDRESS_RESPONSE_KEY, BillingAddressResponse::class.java)
                } else {
                    it.getSerializable(BILLING_ADDRESS_RESPONSE_KEY) as? BillingAddressResponse
                }
            }

            column.takeIf { bundle ->
                bundle.containsKey(ADDITIONAL_DATA_KEY)
            }?.let {
                viewModel.arguments = it.getBundle(ADDITIONAL_DATA_KEY)
            }
        }
    }

    override val layoutId: Int get() = R.layout.fragment_fueling_overview

    /**
     * A null result is ignored. Any other result first resets the state to PaymentStateNone, which
     * hides the loading overlay and shows the billing name again before any navigation.
     */
    override fun onDropInResult(effect: DropInResult?) {
        if (effect == null) {
            return
        }

        viewModel.setState(PaymentStateNone)

        when (effect) {
            is DropInResult.CancelledByUser -> {
                // Nothing to do when the user cancelled the payment
            }

            is DropInResult.Finished -> {
                // The result must start with Authorised_, Pending_ or Received_, and the rest is
                // captured as JSON. Because the dot does not match line breaks, a suffix
                // containing a newline fails the match. For example,
                // Authorised_{"transactionId":"T1"} captures {"transactionId":"T1"}.
                val transactionDetailsRegex = Regex("^(?:Authorised|Pending|Received)_(.*?)$")
                // In that example, T1 becomes the transactionId of the FuelingInfoData, with the
                // source, amount and bundle taken from the navigation arguments.
                val fuelingInfoData = transactionDetailsRegex.find(effect.result)?.let {
                    try {
                        val detailsJson = JSONObject(it.groupValues[1])
                        TransactionDetails(
                            detailsJson.getStringOrNull("transactionId")
                        )
                    } catch (e: JSONException) {
                        // Malformed JSON yields null, just like a missing match or a null
                        // transactionId, and the branches below then compare the raw result text
                        // instead.
                        null
                    }
                }?.transactionId?.let {
                    FuelingInfoData(
                        transactionId = it,
                        garriMexSource = navArgs.paymentBundle.garriMexSource,
                        fuelingAmount = navArgs.paymentBundle.selectedAmount ?: 0L,
                        paymentBundle = navArgs.paymentBundle,
                    )
                }

                // A parsed transaction always wins. Only after that is the result compared, by
                // exact string equality, against the two known failure messages.
                if (fuelingInfoData != null) {
                    findNavController().navigateSafe(
                        directions = ActionFuelingOverviewToFuelingInfo(fuelingInfoData = fuelingInfoData)
                    )
                } else if (effect.result == "Unable to reserve pump") {
                    findNavController().navigateSafe(
                        directions = ActionFuelingOverviewToUnableToReservePump(
                            data = UnableToReservePumpData(
                                garriMexSource = navArgs.paymentBundle.garriMexSource,
                                fuelingAmount = viewModel.amountValue,
                                isPostPayment = false,
                            )
                        )
                    )
                } else if (effect.result == "PIN is blocked") {
                    // A blocked PIN shows the same failed modal that navigateToDashboard shows.
                    PaymentFailedDialogHelper.PaymentFailedModal.showPaymentFailedModal(
                        this,
                        isPostPayment = false,
                        typeOfPayment = TypeOfPayment.Fueling,
                    )
                } else {
                    // The Payment service completed the payment, but there was an error
                    showPaymentError(effect.result)
                }
            }

            is DropInResult.Error -> {
                // A null error reason is passed on as an empty string.
                showPaymentError(effect.reason.orEmpty())
            }
        }
    }

    override fun renderState(viewState: PaymentState) {
        when (viewState) {
            PaymentStateNone -> {
                // Hides the overlay and refreshes the billing name from whatever address the view
                // model currently reports as selected.
                binding.loadingView.root.isVisible = false

                val billingAddress = viewModel.findSelectedBillingAddress()
                binding.nameText.text = billingAddress?.nameToDisplay
            }

            is PaymentStateLoading -> {
                // The Loading state does not touch the overlay. It only starts
                // fetchPaymentMethods, and any state that follows is passed to renderState again.
                viewModel.launchExclusive {
                    viewModel.fetchPaymentMethods()
                }
            }

            is PaymentStateBusy -> binding.loadingView.root.isVisible = true

            is PaymentMethodDataReady -> {
                binding.loadingView.root.isVisible = false

                val (paymentMethods, amount) = viewState.paymentMethods to viewState.amount

                // A null or empty stored-method list means no saved card. In that case card saving
                // is forced and the request is marked as adding a new card.
                val hasEmptyPM = paymentMethods.storedPaymentMethods.isNullOrEmpty()

                // Extends the existing bundle with card-save, billing-address-id, payment-type and
                // card-saved-location settings. If no arguments exist yet, they stay null.
                viewModel.arguments = viewModel.arguments?.let { bundle ->
                    return@let FuelingPaymentArgs.Builder(
                        context = requireContext(),
                        arguments = bundle
                    ).setForceSaveCard(hasEmptyPM)
                        .setBillingAddressId(viewModel.findSelectedBillingAddress()?.id)
                        .setPaymentType(FuelingPaymentService.FuelingPaymentType.PRE_PAYMENT)
                        .setCardSavedLocation(PapCreditCardAddedEvent.Location.payment)
                        .build()
                }

                // With no arguments there is no request, so Drop-In is not started; the overlay
                // has already been hidden above.
                val request = viewModel.arguments?.let { bundle ->
                    viewModel.paymentHelper.getPaymentRequest(
                        amount = amount,
                        isPreauthorization = false,
                        isNewCardAdded = hasEmptyPM,
                        isSubscriptionPayment = false,
                        paymentArgs = bundle,
                        typeOfPayment = PaymentHelper.TypeOfPayment.FUELING,
                    )
                }

                if (request != null) {
                    // FuelingPaymentService is passed as the service class for this payment, and
                    // the outcome arrives later in onDropInResult through paymentLauncher.
                    DropIn.startPayment(
                        context = requireContext(),
                        dropInLauncher = paymentLauncher,
                        paymentMethodsApiResponse = paymentMethods,
                        checkoutConfiguration = request,
                        serviceClass = FuelingPaymentService::class.java,
                    )
                }
            }
        }
    }

    override fun handleViewEvent(event: ViewEvent) {
        super.handleViewEvent(event)

        when (event) {
            // Shows the general error toast inside the screen and passes the analytics manager
            // along with it.
            FuelingOverviewViewModel.ShowErrorEvent -> {
                PaymentUtils.showErrorToast(
                    requireContext(),
                    viewModel.analyticsManager,
                    binding.errorToast,
                    R.string.error_general,
                    null,
                )
            }

            is FuelingOverviewViewModel.OnHasPinResult -> {
                with(event.hasPinResponse) {
                    // A blocked PIN takes precedence: the blocked-state handling runs, and the
                    // early return skips both PIN navigations below. Its final lambda pops this
                    // screen off the back stack.
                    if (isBlocked) {
                        viewModel.eventObserver.onStateChanged(
                            true,
                            requireContext(),
                            this@FuelingOverviewFragment::getRemoteStringFor,
                            this@FuelingOverviewFragment::navigateToDashboard,
                        ) {
                            findNavController().popBackStack()
                        }
                        return
                    }

                    // A user with a PIN is sent to PIN entry. A user without one is sent into PIN
                    // setup starting from the dashboard setup point.
                    if (hasPin) {
                        PinInputFragment.navigate(
                            this@FuelingOverviewFragment,
                            PinInputData(
                                source = AuthenticationSource.PAYMENT_FLOW,
                                isPostPayment = false,
                                fromOngoingTransaction = false,
                                typeOfPayment = TypeOfPayment.Fueling,
                            )
                        )
                    } else {
                        PreSetupPinFragment.open(
                            this@FuelingOverviewFragment,
                            AuthenticationSource.PAYMENT_FLOW,
                            SetupFlowStartingPoint.DASHBOARD,
                            TypeOfPayment.Fueling
                        )
                    }
                }
            }

            is FuelingOverviewViewModel.OpenBillingAddressSelection -> findNavController().navigateSafe(
                ActionFuelingOverviewToSelectBillingAddress(event.data)
            )

            else -> {
                // nothing to do
            }
        }
    }

    /**
     * Builds the view model through the injector of CoreApplication. If the context is missing or
     * the application is not a CoreApplication, error() throws IllegalStateException.
     */
    override fun createViewModel(): FuelingOverviewViewModel {
        val coreApplication = context?.applicationContext as? CoreApplication
        return coreApplication?.getApplicationInjector()?.viewModelFactory?.let { factory ->
            ViewModelProvider(
                viewModelStore,
                factory,
                defaultViewModelCreationExtras
            )[FuelingOverviewViewModel::class.java]
        } ?: error(
            "${ViewModelOwner::class.simpleName} should not be used " +
                "without an Application that inherits from CoreApplication"
        )
    }

    /**
     * Despite its name, this only shows the prepayment failed modal. It is handed to
     * onStateChanged as a callback.
     */
    private fun navigateToDashboard() {
        PaymentFailedDialogHelper.PaymentFailedModal.showPaymentFailedModal(
            this,
            isPostPayment = false,
            typeOfPayment = TypeOfPayment.Fueling,
        )
    }

    /**
     * Maps the raw error text to a PaymentError, uses that to choose a string resource, and shows
     * the result in the auth-failed dialog configured for prepayment, with this screen named as
     * the previous one.
     */
    private fun showPaymentError(paymentError: String) {
        findNavController().navigateSafe(
            directions = ActionFuelingOverviewToPaymentAuthFailedDialog(
                PaymentAuthFailedData(
                    errorString = PaymentUtils.getErrorMessage(
                        context = requireContext(),
                        paymentError = paymentError,
                        errorRes = PaymentUtils.getErrorRes(
                            PaymentUtils.PaymentError.from(paymentError)
                        ),
                    ),
                    screenConfig = PaymentAuthFailedScreenConfig.PRE_PAYMENT,
                    previousScreenName = ScreenName.PAP_PRE_PAYMENT_OVERVIEW
                )
            )
        )
    }

    companion object {
        /**
         * The first three keys name results that other screens hand back and that observeResult
         * reads. The last two are keys inside the saved-state Bundle.
         */
        private const val KEY_PAYMENT_AUTHORIZATION_CODE_RESULT = "KEY_PAYMENT_AUTHORIZATION_CODE_RESULT"
        private const val KEY_PAYMENT_AND_BILLING_SAVE_RESULT = "KEY_PAYMENT_AND_BILLING_SAVE_RESULT"
        private const val KEY_BILLING_ADDRESS_LIST_UPDATED = "KEY_BILLING_ADDRESS_LIST_UPDATED"
        private const val ADDITIONAL_DATA_KEY = "ADDITIONAL_DATA"
        private const val BILLING_ADDRESS_RESPONSE_KEY = "BILLING_ADDRESS_RESPONSE"
    }
}
