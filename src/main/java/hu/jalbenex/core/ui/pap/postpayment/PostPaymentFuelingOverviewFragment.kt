/*
 * Shows a finished post-payment fueling transaction and takes its payment through the Adyen
 * Drop-in. The hashed PIN from the navigation arguments goes to the view model in onCreate, and
 * renderState loads the transaction from the initial state and then fills in the price rows.
 * Pressing confirm, or getting an authorization code result, builds the payment extras in b0 and
 * asks the view model whether a PIN exists. handleEvent answers with the PIN dialog, PIN entry or
 * PIN setup, and starts Drop-in once payment methods arrive. Drop-in results come back to
 * onDropInResult, which opens the summary, the PIN-blocked screen or the auth-failed dialog.
 */
package hu.jalbenex.core.ui.pap.postpayment

import hu.jalbenex.core.ui.pap.pin.navigateToPinBlocked
import hu.jalbenex.core.ui.pap.pin.showPinBlockedDialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import app.bundle.FuelingPaymentArgs
import clicks.setEnsureSingleClickListener
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInCallback
import com.adyen.checkout.dropin.DropInResult
import databinding.FragmentPostPaymentFuelingOverviewBinding
import app.ext.getDefaultMapBrand
import app.ext.getFormattedString
import app.ext.getLocalizedString
import app.ext.getRemoteStringFor
import app.ext.getStringOrNull
import app.ext.navigateSafe
import app.ext.observeResult
import app.ext.openScreen
import app.ext.setBottomBarVisible
import app.ext.setOutline
import app.ext.trackScreenView
import fuel.getIconResId
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.domain.model.pap.summary.OngoingTransactionState
import hu.jalbenex.core.payment.service.FuelingPaymentService
import hu.jalbenex.core.ui.pap.error.PapPollingErrorScreenConfig
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingErrorType
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoErrorScreenConfig
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoTimeOutData
import hu.jalbenex.core.ui.pap.pin.PinInputData
import hu.jalbenex.core.ui.pap.pin.PinInputFragment
import hu.jalbenex.core.ui.pap.pin.etc.PreSetupPinFragment
import hu.jalbenex.core.ui.pap.mivofen.paymentauthfailed.PaymentAuthFailedData
import hu.jalbenex.core.ui.pap.mivofen.paymentauthfailed.PaymentAuthFailedScreenConfig
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.ui.pap.summary.SummaryData
import hu.jalbenex.core.util.PaymentHelper
import hu.jalbenex.core.util.PaymentUtils
import hu.jalbenex.core.util.analytics.event.payment.PapCreditCardAddedEvent
import kotlin.math.round
import mvi.UiEvent
import mvi.injectedViewModel
import org.json.JSONException
import org.json.JSONObject
import overview.InitialState
import overview.LoadedState
import overview.LoadingState
import of.PostPaymentFuelingOverviewFragmentArgs
import overview.PostPaymentFuelingOverviewViewState
import of.ActionPostPaymentFuelingOverviewToFuelingInfoTimeout as ToFuelingInfoErrorAction
import of.ActionPostPaymentFuelingOverviewToPaymentAuthFailedDialog as ToPaymentAuthFailedAction
import of.ActionPostPaymentFuelingOverviewToPapPollingError as ToPollingErrorAction
import of.ActionPostPaymentFuelingOverviewToSummary as ToSummaryAction
import paymentflow.FuelingStatusEvent
import pap.payment.PaymentFailedDialogHelper
import app.payment.dropin.TransactionDetails

class PostPaymentFuelingOverviewFragment :
    BaseFragment<FragmentPostPaymentFuelingOverviewBinding, PostPaymentFuelingOverviewViewState, PostPaymentFuelingOverviewViewModel>(
        FragmentPostPaymentFuelingOverviewBinding::bind,
    ),
    DropInCallback {
    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as
     * activity result registration requires; the fragment is both caller and callback, so Drop-in
     * outcomes arrive in onDropInResult.
     */
    private val paymentLauncher = DropIn.registerForDropInResult(this, this)

    val navArgs: PostPaymentFuelingOverviewFragmentArgs by navArgs()

    /**
     * Only a shorter alias for postPaymentFuelingOverviewData, visible inside this fragment.
     */
    private val PostPaymentFuelingOverviewFragmentArgs.postPaymentData
        get() = postPaymentFuelingOverviewData

    override fun createViewModel(): PostPaymentFuelingOverviewViewModel = injectedViewModel()

    override val layoutId: Int
        get() = 2131558626

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any payment can start so the view model already holds the PIN hash; c0 clears
        // it again when the PIN did not match.
        viewModel.hashedPin = navArgs.postPaymentData.hashedPin
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setBottomBarVisible(false)

        // Only the invoiced state restyles the screen: invoiced status text and colours, process
        // view hidden, icon and subtitle shown, and a close icon leading to the dashboard; other
        // states keep the layout defaults.
        if (navArgs.postPaymentData.transactionState == OngoingTransactionState.INVOICED) {
            binding.status.text = getLocalizedString(R.string.pap_timeout_status_invoiced, optional = false)
            binding.status.setTextColor(ContextCompat.getColorStateList(requireContext(), 2131101698))
            binding.totalPriceLabel.setTextColor(ContextCompat.getColorStateList(requireContext(), 2131101698))
            binding.totalPrice.setTextColor(ContextCompat.getColorStateList(requireContext(), 2131101698))

            binding.process.isVisible = false
            binding.icon.isVisible = true
            binding.subtitle.isVisible = true
            binding.toolbar.setTitle(R.string.pap_post_payment_invoiced_title)
            binding.toolbar.setRightIcon(R.drawable.ic_close) {
                navigateToDashboard()
            }
        }

        // A button press starts the flow with no authorization code, which is why b0 receives null
        // here.
        binding.confirmButton.setEnsureSingleClickListener {
            b0(null)
        }
        // Copies the info label's visibility as it is at view creation; nothing in this file
        // updates the bulb afterwards.
        binding.bulbIcon.isVisible = binding.infoLabel.isVisible
        // A result posted under this key starts the flow again, this time with the returned code
        // carried into the payment extras.
        observeResult("KEY_PAYMENT_AUTHORIZATION_CODE_RESULT") { code: String? ->
            b0(code)
        }
    }

    override fun onDropInResult(dropInResult: DropInResult?) {
        // A null result is ignored and the current state, including any loading overlay, stays as
        // it is.
        if (dropInResult == null) {
            return
        }
        val presenter = viewModel
        // Going back to LoadedState hides the full-screen loading view for every outcome, so a
        // user cancel needs no further handling.
        presenter.updateState(LoadedState(presenter.fuelingTransaction))
        when (dropInResult) {
            is DropInResult.CancelledByUser -> {}
            is DropInResult.Error -> c0(dropInResult.reason)
            is DropInResult.Finished -> {
                // For "Authorised_{"transactionId":"T1"}" this yields "T1", and the summary opens
                // for that transaction with the station and pump from the bundle.
                val transactionId = extractTransactionDetails(dropInResult.result)?.transactionId
                if (transactionId != null) {
                    findNavController().navigateSafe(
                        ToSummaryAction(
                            SummaryData(
                                transactionId = transactionId,
                                isPostPayment = true,
                                fromOngoingTransaction = navArgs.postPaymentData.fromOngoingTransaction,
                                stationId = navArgs.postPaymentData.paymentBundle?.stationId,
                                pumpNumber = navArgs.postPaymentData.paymentBundle?.pump?.pumpNumber,
                            ),
                        ),
                        null,
                    )
                } else if (dropInResult.result == "PIN is blocked") {
                    // Reached only when no transaction id could be parsed and the result is
                    // exactly this text.
                    PaymentFailedDialogHelper.navigateToPinBlocked(this, true, TypeOfPayment.Fueling)
                } else {
                    // Any other finished result is passed on as an error string and shown in the
                    // auth-failed dialog.
                    c0(dropInResult.result)
                }
            }
        }
    }

    private fun extractTransactionDetails(content: String): TransactionDetails? {
        // matchEntire needs the whole string to be one of the three prefixes, an underscore and
        // the rest; "Pending_{...}" captures "{...}", while "Refused_{...}" or a bare id gives
        // null.
        val regex = Regex("^(?:Authorised|Pending|Received)_(.*?)$")
        val matchResult = regex.matchEntire(content)

        return if (matchResult != null) {
            val jsonStr = matchResult.groupValues[1]
            try {
                val jsonObject = JSONObject(jsonStr)
                TransactionDetails(jsonObject.getStringOrNull("transactionId"))
            } catch (e: JSONException) {
                // A suffix that is not valid JSON also gives null, so the caller falls through to
                // the PIN-blocked check or c0.
                null
            }
        } else {
            null
        }
    }

    // Leaves the overview for the dashboard
    private fun navigateToDashboard() {
        openScreen(R.id.action_to_dashboard)
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume, so each return to this screen counts as another view.
        trackScreenView(ScreenName.PAP_POST_PAYMENT_OVERVIEW)
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is PostPaymentFuelingOverviewViewModel.HasPinLoaded -> {
                // Blocked is checked first, so the blocked dialog wins even when a PIN exists; its
                // callbacks lead either to the dashboard or one step back.
                if (event.response.isBlocked) {
                    val presenter = viewModel
                    PaymentFailedDialogHelper.showPinBlockedDialog(
                        presenter.paymentTypeChecker.isPayment(),
                        requireContext(),
                        this::getRemoteStringFor,
                        this::navigateToDashboard,
                        { findNavController().popBackStack() },
                    )
                } else if (event.response.hasPin) {
                    PinInputFragment.open(
                        this,
                        PinInputData(
                            source = AuthenticationSource.PAYMENT_FLOW,
                            isPostPayment = true,
                            fromOngoingTransaction = navArgs.postPaymentData.fromOngoingTransaction,
                            typeOfPayment = TypeOfPayment.Fueling,
                        ),
                    )
                } else {
                    // Without a PIN the user first sets one up, with the dashboard as the flow's
                    // starting point.
                    PreSetupPinFragment.open(
                        this,
                        authenticationSource = AuthenticationSource.PAYMENT_FLOW,
                        setupFlowStartingPoint = SetupFlowStartingPoint.DASHBOARD,
                        typeOfPayment = TypeOfPayment.Fueling,
                    )
                }
            }
            is PostPaymentFuelingOverviewViewModel.Reload -> {
                // Reloads the same transaction id that came in the navigation arguments.
                viewModel.loadTransaction(navArgs.postPaymentData.transactionId)
            }
            is PostPaymentFuelingOverviewViewModel.PaymentMethodsLoaded -> {
                // Without an amount the event is dropped and Drop-in is not started.
                val totalAmount = viewModel.amount ?: return
                val isEmptyPaymentMethods = event.paymentMethods.storedPaymentMethods.isNullOrEmpty()
                val fromOngoingTransaction = navArgs.postPaymentData.fromOngoingTransaction

                // Builds on the extras already made by b0 instead of replacing them. With no
                // stored methods and no ongoing transaction, saving the card is forced and stored
                // cards are hidden; coming from an ongoing transaction, saving is not forced and
                // stored cards are always offered.
                viewModel.additionalData = FuelingPaymentArgs.Builder(requireContext(), viewModel.additionalData)
                    .setForceSaveCard(isEmptyPaymentMethods && !fromOngoingTransaction)
                    .setComesFromFueling(PapCreditCardAddedEvent.Location.payment)
                    .build()

                val shouldShowStoredCards = !isEmptyPaymentMethods || fromOngoingTransaction
                val additionalDataToMap = viewModel.additionalData
                val paymentDataSubmit =
                    viewModel.dropInConfigurationFactory.create(
                        amount = totalAmount,
                        shouldShowStoredCards = shouldShowStoredCards,
                        isPostPayment = true,
                        isRecurringPayment = false,
                        additionalData = additionalDataToMap,
                        paymentType = PaymentHelper.TypeOfPayment.FUELING,
                    )
                // FuelingPaymentService handles Drop-in's service calls; the final result comes
                // back through paymentLauncher.
                DropIn.startPayment(
                    requireContext(),
                    paymentLauncher,
                    event.paymentMethods,
                    paymentDataSubmit,
                    FuelingPaymentService::class.java,
                )
            }
            is PostPaymentFuelingOverviewViewModel.PollingFailed -> {
                // A polling failure opens the polling error screen in its post-payment
                // configuration.
                findNavController().navigateSafe(
                    ToPollingErrorAction(PapPollingErrorScreenConfig.PostPayment),
                    null,
                )
            }

            is FuelingStatusEvent.Aborted -> {
                // An aborted fueling opens the timeout screen as cancelled post-payment, with the
                // timeout age and the station and pump from the bundle.
                findNavController().navigateSafe(
                    ToFuelingInfoErrorAction(
                        FuelingInfoTimeOutData(
                            "aborted",
                            event.timeOutAge,
                            FuelingInfoErrorScreenConfig.CANCELLED_POST_PAYMENT,
                            navArgs.postPaymentData.fromOngoingTransaction,
                            FuelingErrorType.ABORTED,
                            navArgs.postPaymentData.paymentBundle?.stationId,
                            navArgs.postPaymentData.paymentBundle?.pump?.pumpNumber,
                        ),
                    ),
                    null,
                )
            }
        }
    }

    override fun renderState(viewState: PostPaymentFuelingOverviewViewState) {
        when (viewState) {
            InitialState -> {
                // Loads only while no transaction is held, so rendering the initial state again
                // does not start a second load.
                if (viewModel.fuelingTransaction == null) {
                    viewModel.loadTransaction(navArgs.postPaymentData.transactionId)
                }
            }
            LoadingState -> {
                binding.fullScreenLoadingView.root.isVisible = true
            }
            is LoadedState -> {
                binding.fullScreenLoadingView.root.isVisible = false
                // With a null transaction the loading view is still hidden, but the detail fields
                // keep their previous contents.
                viewState.transaction?.let { pumpData ->
                    pumpData.productType?.let {
                        binding.productIcon.setImageResource(it.getIconResId(requireContext().getDefaultMapBrand()))
                    }
                    binding.productName.text = pumpData.productDescription
                    // Missing amount, unit price or quantity are formatted as 0 rather than hiding
                    // the row.
                    val amount = pumpData.amount ?: 0.toLong()
                    binding.totalPrice.text =
                        getFormattedString(
                            R.string.fueling_overview_full_price,
                            PaymentUtils.formatPrice(amount, requireContext(), PaymentUtils.NumberType.Currency)
                        )
                    val unitPrice = pumpData.unitPrice ?: 0.toLong()
                    binding.unitPrice.text =
                        getFormattedString(
                            R.string.fueling_overview_real_price,
                            PaymentUtils.formatPrice(unitPrice, requireContext(), PaymentUtils.NumberType.UnitPrice)
                        )
                    val quantity = pumpData.quantity ?: 0.toLong()
                    binding.quantity.text =
                        getFormattedString(
                            R.string.fueling_overview_quantity,
                            PaymentUtils.formatPrice(quantity, requireContext(), PaymentUtils.NumberType.Unit)
                        )
                    // The discount rows become visible only when a discount is present; this code
                    // never hides them again.
                    pumpData.discount?.let {
                        binding.discount.text =
                            getFormattedString(
                                R.string.fueling_overview_discount,
                                PaymentUtils.formatPrice(it.toLong(), requireContext(), PaymentUtils.NumberType.Discount)
                            )
                        binding.discount.isVisible = true
                        binding.discountTitle.isVisible = true
                    }

                    binding.summaryShimmerAnimation.isVisible = false
                    binding.card.setOutline()
                    // The amount is divided by 100 and rounded, so 12345 becomes 123.45 and is
                    // sent as 123.
                    viewModel.sendEvaluationCallEventOnce(round(amount / 100f))
                }

                // Confirm is enabled only once the view model holds a transaction; before that its
                // state comes from the layout.
                if (viewModel.fuelingTransaction != null) {
                    binding.confirmButton.isEnabled = true
                }
            }
        }
    }

    /**
     * Builds fresh extras, not on top of the earlier ones, holding merchant account, site,
     * station, pump, the authorization response and the post-payment transaction id. fetchHasPin
     * then answers with a HasPinLoaded event in handleEvent.
     */
    fun b0(response: String?) {
        viewModel.additionalData =
            FuelingPaymentArgs.Builder(requireContext())
                .setMerchantAccount(requireContext().getString(R.string.checkout_merchant_account))
                .setSiteId(navArgs.postPaymentData.paymentBundle?.station?.id)
                .setStationId(navArgs.postPaymentData.paymentBundle?.stationId)
                .setPumpId(navArgs.postPaymentData.paymentBundle?.pump?.pumpNumber)
                .commentResponse(response)
                .setPostPaymentTransactionId(navArgs.postPaymentData.transactionId)
                .setPaymentType(FuelingPaymentService.FuelingPaymentType.POST_PAYMENT)
                .build()

        viewModel.fetchHasPin()
    }

    /**
     * Clears the stored hash on a PIN mismatch so the next attempt does not reuse it. It then maps
     * the error string to a message through PaymentUtils and opens the auth-failed dialog, which
     * records this screen as the one to return to.
     */
    fun c0(errorType: String?) {
        if (errorType == "PIN mismatch") {
            viewModel.hashedPin = null
        }
        val errorText =
            PaymentUtils.getErrorMessage(
                requireContext(),
                errorType,
                PaymentUtils.getErrorMessageRes(
                    PaymentUtils.PaymentError.fromValue(errorType),
                )
            )
        findNavController().navigateSafe(
            ToPaymentAuthFailedAction(
                data =
                    PaymentAuthFailedData(
                        errorString = errorText,
                        screenConfig = PaymentAuthFailedScreenConfig.POSTPAYMENT,
                        previousScreenName = ScreenName.PAP_POST_PAYMENT_OVERVIEW,
                    ),
            ),
            null,
        )
    }

    /** Shows the post-payment overview of the given transaction. */
    fun applyTransactionId(transactionId: String) = viewModel.loadTransaction(transactionId)
}
