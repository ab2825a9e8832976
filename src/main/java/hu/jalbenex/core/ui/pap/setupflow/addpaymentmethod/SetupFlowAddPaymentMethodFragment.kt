/*
 * Runs the card-saving step of the payment setup flow. Once a PIN yields an authorization code, it
 * builds the payment data, asks the view model to run the save flow, and opens the Adyen Drop-in
 * with the payment methods the view model sends back. onViewCreated either uses a code from the
 * navigation arguments or sends the user to PIN input once, and the PIN result comes back through
 * observeResult into saveCardWithAuthCode. onViewEvent handles view-model events: the
 * payment-methods event starts Drop-in and the ongoing-transaction events navigate. onDropInResult
 * then posts a success or failure result for an earlier screen and picks the next destination from
 * the flow's starting point.
 */
package hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.CoreApplication
import base.BaseFragment
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInCallback
import com.adyen.checkout.dropin.DropInResult
import app.ext.dispatchNavigation
import app.ext.filterOutPayWithGoogle
import app.ext.navigateIfNotSelf
import app.ext.navigateSafe
import app.ext.observeResult
import app.ext.openScreen
import app.ext.popToStartDestination
import app.ext.setResult
import app.ext.trackScreenView
import factories.SetupCompletedDirections
import factories.SetupFlowAddPaymentMethodFragmentArgs
import factories.SetupFlowAddPaymentMethodState
import factories.saveCardFlow
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSetupFlowAddPaymentMethodBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.domain.model.pap.SetupFlowAddPaymentMethodData
import hu.jalbenex.core.payment.service.SaveCardPaymentService
import hu.jalbenex.core.ui.pap.pin.PinInputData
import hu.jalbenex.core.ui.pap.pin.PinInputFragment
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedData
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.util.PaymentUtils
import hu.jalbenex.core.util.analytics.event.payment.PapCreditCardAddedEvent
import java.io.Serializable
import mvi.MviFragment
import mvi.UiEvent
import paymentdata.GenericPayment.GenericPaymentBuilder

/**
 * Implements DropInCallback itself, so Drop-in outcomes arrive in onDropInResult of this same
 * instance.
 */
class SetupFlowAddPaymentMethodFragment :
    BaseFragment<FragmentSetupFlowAddPaymentMethodBinding, SetupFlowAddPaymentMethodState, SetupFlowAddPaymentMethodViewModel>(
        FragmentSetupFlowAddPaymentMethodBinding::bind,
    ),
    DropInCallback {

    /**
     * Assigned only in saveCardWithAuthCode and read when payment methods arrive, so a save
     * attempt has to come before that event; because it is lateinit, a read before assignment
     * throws.
     */
    private lateinit var additionalData: Bundle
    private val args by navArgs<SetupFlowAddPaymentMethodFragmentArgs>()
    /**
     * Registered as a property initializer, so it exists from fragment creation; it passes this
     * fragment as the callback that receives the results.
     */
    private val paymentLauncher = DropIn.registerForDropInResult(this, this)

    /**
     * Holds the last payment-methods response from the view model; that same object is changed in
     * place before it is handed to Drop-in.
     */
    private var paymentMethodsResponse: PaymentMethodsApiResponse? = null
    /**
     * Lives on the fragment instance rather than the view, so it survives view recreation. It
     * starts true and becomes false when the PIN screen is opened, which stops a later
     * onViewCreated from opening the PIN screen again.
     */
    private var pinInputPending = true

    override val layoutId: Int get() = R.layout.fragment_setup_flow_add_payment_method
    val navArgs: SetupFlowAddPaymentMethodFragmentArgs
        get() = args

    /**
     * Takes the factory from the CoreApplication's component; a missing context or any other
     * Application type throws IllegalStateException.
     */
    override fun createViewModel(): SetupFlowAddPaymentMethodViewModel {
        val factory = (context?.applicationContext as? CoreApplication)?.appComponent?.viewModelFactory()
            ?: throw IllegalStateException("${MviFragment::class.simpleName} should not be used without an Application that inherits from CoreApplication")
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[SetupFlowAddPaymentMethodViewModel::class.java]
    }

    override fun onViewEvent(event: UiEvent) {
        when (event) {
            is SetupFlowHelper.Dismissed -> {
                PaymentUtils.showToast(
                    requireContext(),
                    viewModel.analyticsManager,
                    binding.errorToast,
                    R.string.result_failure_message,
                )
            }
            is SetupFlowHelper.OnPaymentMethodsResult -> {
                paymentMethodsResponse = event.paymentMethods
                // True when there are no stored methods or the response is null; for example, an
                // empty stored list gives true. It must be computed before the stored list is
                // cleared below, or it would always be true.
                val autoSetPaymentMethodAsDefault =
                    event.paymentMethods?.storedPaymentMethods.isNullOrEmpty()

                // Reuses additionalData from saveCardWithAuthCode, which carries the
                // CARD_REGISTRATION type and the authorization code, and adds the default flag and
                // the setup location.
                val data = GenericPaymentBuilder(
                    context = requireContext(),
                    titleRes = getTitleResId(),
                    type = navArgs.data.typeOfPayment.toPaymentHelperType(),
                    additionalData = additionalData,
                ).setAutoSetPaymentMethodAsDefault(autoSetPaymentMethodAsDefault)
                    .setCardSavedFrom(PapCreditCardAddedEvent.Location.setup)
                    .build()

                val request = viewModel.paymentHelper.createRequestData(
                    merchantAccount = viewModel.paymentHelper.merchantAccount(),
                    showStoredPaymentMethods = false,
                    onlyShowFilteredPaymentMethods = true,
                    showPayButton = true,
                    data = data,
                    type = navArgs.data.typeOfPayment.toPaymentHelperType(),
                )

                paymentMethodsResponse?.storedPaymentMethods = listOf() // Don't show cards to user.

                // Google Pay stays in the list only for subscriptions; for fueling it is filtered
                // out.
                if (navArgs.data.typeOfPayment !is TypeOfPayment.Subscription) {
                    paymentMethodsResponse?.paymentMethods = paymentMethodsResponse
                        ?.paymentMethods
                        .filterOutPayWithGoogle()
                }

                // If the response is null, Drop-in does not start and the screen stays as it is.
                paymentMethodsResponse?.let {
                    DropIn.startPayment(requireContext(), paymentLauncher, it, request, SaveCardPaymentService::class.java)
                }
            }
            is SetupFlowAddPaymentMethodViewModel.OngoingTransactionReady -> {
                val ongoingTransaction = event.ongoingTransaction!!
                // The pair from toNavigationArgs is split: its first part is passed as the
                // arguments and its second as the last parameter of dispatchNavigation.
                val navigationArgs = ongoingTransaction.toNavigationArgs()
                dispatchNavigation(
                    2131363125,
                    navigationArgs.first,
                    null,
                    navigationArgs.second,
                )
            }
            is SetupFlowAddPaymentMethodViewModel.NoOngoingTransaction -> {
                // Without an ongoing transaction, the flow ends by returning to the start
                // destination.
                findNavController().popToStartDestination()
            }
            else -> {
                /* Do nothing */
            }
        }
    }

    /**
     * Only the loading overlay depends on state: Loading shows it and Idle hides it.
     */
    override fun renderState(viewState: SetupFlowAddPaymentMethodState) {
        when (viewState) {
            is SetupFlowAddPaymentMethodState.Idle -> {
                binding.loadingView.root.visibility = View.GONE
            }
            is SetupFlowAddPaymentMethodState.Loading -> {
                binding.loadingView.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Exhaustive over both payment types, so adding a type breaks compilation until it gets a
     * title here.
     */
    @StringRes
    private fun getTitleResId() = when (navArgs.data.typeOfPayment) {
        is TypeOfPayment.Subscription -> R.string.payment_new_subscription_payment_title
        is TypeOfPayment.Fueling -> R.string.payment_new_payment_title
    }

    /**
     * Called with the code from the PIN result or from the arguments. It replaces additionalData,
     * then runs saveCardFlow inside viewModel.launchExclusive with the starting point and payment
     * type from the arguments.
     */
    private fun saveCardWithAuthCode(authorizationCode: String) {
        additionalData = GenericPaymentBuilder(
            context = requireContext(),
            titleRes = getTitleResId(),
            type = navArgs.data.typeOfPayment.toPaymentHelperType(),
        )
            .setPaymentType(SaveCardPaymentService.SaveCardPaymentType.CARD_REGISTRATION)
            .setPaymentAuthorizationCode(authorizationCode)
            .build()

        viewModel.launchExclusive {
            viewModel.saveCardFlow(
                setupFlowStartingPoint = navArgs.data.setupFlowStartingPoint,
                typeOfPayment = navArgs.data.typeOfPayment,
            )
        }
    }

    /**
     * Every handled outcome either leaves through popToStartDestination or continues the setup
     * flow. Failures post KEY_SHOW_CARD_SAVE_FAILURE_TOAST_WITH_MESSAGE with the error text, so a
     * screen further back can show it.
     */
    override fun onDropInResult(dropInResult: DropInResult?) {
        if (dropInResult == null) return
        when (dropInResult) {
            is DropInResult.CancelledByUser -> {
                findNavController().popToStartDestination()
            }
            is DropInResult.Error -> {
                // An error with a null reason does nothing: no result is posted and the screen
                // stays open.
                dropInResult.reason?.run {
                    val errorToastMessageResId = PaymentUtils.getErrorMessageRes(PaymentUtils.PaymentError.getError(this))
                    setResult("KEY_SHOW_CARD_SAVE_FAILURE_TOAST_WITH_MESSAGE", PaymentUtils.ErrorToastMessageWithReason(errorToastMessageResId, this), null)
                    findNavController().popToStartDestination()
                }
            }
            is DropInResult.Finished -> {
                // Success is read from the result string: "Authorised_1234" or "Pending_x" match,
                // while "Refused_x", or any string without one of the three prefixes and an
                // underscore, falls to the failure branch below.
                val matchResult = Regex("^(?:Authorised|Pending|Received)_(.*?)$").find(dropInResult.result)
                if (matchResult != null) {
                    val addPaymentViewModel = viewModel
                    // Records the payment type on the helper before shouldBackTwoSteps is asked
                    // below.
                    addPaymentViewModel.setupFlowHelper.setTypeOfPayment(navArgs.data.typeOfPayment)
                    setResult("KEY_SHOW_CARD_SAVE_SUCCESS_TOAST_WITH_MESSAGE", R.string.result_ok_message, null)

                    // Cases are checked in order. A PUSH_NOTIFICATION or ONGOING_PAYMENT start
                    // never reaches shouldBackTwoSteps, and PROFILE opens the profile only when
                    // that check is false.
                    when {
                        navArgs.data.setupFlowStartingPoint == SetupFlowStartingPoint.PUSH_NOTIFICATION ->
                            findNavController().popToStartDestination()
                        navArgs.data.setupFlowStartingPoint == SetupFlowStartingPoint.ONGOING_PAYMENT ->
                            with(viewModel) { launchExclusive { fetchOngoingTransaction() } }
                        viewModel.setupFlowHelper.shouldBackTwoSteps() -> {
                            val currentViewModel = viewModel
                            currentViewModel.setupFlowHelper.setTypeOfPayment(navArgs.data.typeOfPayment)
                            // The result is keyed to the starting destination's entry, and the pop
                            // keeps that entry (inclusive is false), so that screen receives the
                            // Success.
                            setResult(
                                "SETUP_FLOW_RESULT",
                                SetupFlowHelper.SetupFlowResult.Success(null),
                                navArgs.data.setupFlowStartingPoint.destinationId,
                            )
                            findNavController().popBackStack(navArgs.data.setupFlowStartingPoint.destinationId, false)
                        }
                        navArgs.data.setupFlowStartingPoint == SetupFlowStartingPoint.PROFILE -> {
                            openScreen(R.id.profileFragment)
                        }
                        else -> {
                            // Any other starting point goes to the setup-completed screen, which
                            // receives the starting point and the payment type.
                            val navController: NavController = findNavController()

                            navigateSafe(
                                navController,
                                SetupCompletedDirections(
                                    SetupCompletedData(
                                        startingPoint = navArgs.data.setupFlowStartingPoint,
                                        typeOfPayment = navArgs.data.typeOfPayment,
                                    ),
                                ),
                                null,
                            )
                        }
                    }
                } else {
                    // An unmatched result string is itself treated as the error code: it is mapped
                    // to a message and posted together with the raw string.
                    val errorToastMessageResId = PaymentUtils.getErrorMessageRes(PaymentUtils.PaymentError.getError(dropInResult.result))
                    setResult("KEY_SHOW_CARD_SAVE_FAILURE_TOAST_WITH_MESSAGE", PaymentUtils.ErrorToastMessageWithReason(errorToastMessageResId, dropInResult.result), null)
                    findNavController().popToStartDestination()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only on first display, with a screen name chosen by
        // payment type.
        trackScreenView(
            when (navArgs.data.typeOfPayment) {
                is TypeOfPayment.Fueling -> ScreenName.PAP_ADD_CARD
                is TypeOfPayment.Subscription -> ScreenName.SUBSCRIPTION_ADD_CARD
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the branch below, so a code returned by the PIN screen reaches
        // saveCardWithAuthCode.
        observeResult("KEY_PAYMENT_AUTHORIZATION_CODE_RESULT", false, ::saveCardWithAuthCode)
        observeResult("KEY_SHOW_SAVE_SUCCESS_TOAST_WITH_MESSAGE", true) { toastMessageId: Int ->
            binding.successToast.show(toastMessageId)
        }
        when {
            // Examples: arguments with a code save at once. With no code, the first creation opens
            // the PIN screen and clears pinInputPending. A later creation with no code does
            // nothing here and waits for the observed code.
            !navArgs.data.authenticationCode.isNullOrBlank() || !pinInputPending ->
                navArgs.data.authenticationCode?.let { saveCardWithAuthCode(it) }
            else -> {
                pinInputPending = false
                PinInputFragment.PinInputNavigator.navigate(
                    this,
                    PinInputData(AuthenticationSource.SETUP_FLOW, null, false, navArgs.data.typeOfPayment),
                )
            }
        }
    }

    companion object {
        /**
         * Delegates to SetupFlowAddPaymentMethodLauncher, so callers can start this screen through
         * the companion.
         */
        fun launch(source: androidx.fragment.app.Fragment, data: SetupFlowAddPaymentMethodData, options: NavOptions? = null) =
            SetupFlowAddPaymentMethodLauncher.launch(source, data, options)
    }

    /**
     * Stores the data under "addPaymentMethodData" as a Parcelable or a Serializable, chosen by a
     * run-time check on the class; a type that is neither throws UnsupportedOperationException
     * before any navigation.
     */
    object SetupFlowAddPaymentMethodLauncher {
        fun launch(source: androidx.fragment.app.Fragment, data: SetupFlowAddPaymentMethodData, options: NavOptions? = null) {
            source.findNavController().navigateIfNotSelf(
                R.id.setup_flow_add_payment_method_fragment,
                Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(SetupFlowAddPaymentMethodData::class.java)) {
                        putParcelable("addPaymentMethodData", data as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(SetupFlowAddPaymentMethodData::class.java)) {
                        putSerializable("addPaymentMethodData", data as Serializable)
                    } else {
                        throw UnsupportedOperationException(SetupFlowAddPaymentMethodData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                },
                options,
                null,
            )
        }
    }
}
