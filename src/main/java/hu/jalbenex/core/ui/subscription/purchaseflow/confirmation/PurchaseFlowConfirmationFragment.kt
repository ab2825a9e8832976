/*
 * Shows the subscription purchase confirmation screen and runs its card payment through the Adyen
 * Drop-in. The view model emits PaymentState values. renderViewState shows a spinner on Loading,
 * fills the price and billing address from the navigation args on Loaded, and on Ready extends the
 * saved payment arguments, builds a payment request and starts Drop-in. Drop-in reports back
 * through onDropInResult, which resets the payment state and then navigates on, shows the
 * PIN-blocked modal or shows an error toast. One-off view model events go through handleEvent to
 * PIN entry, PIN setup, billing-address editing or quitting. The companion navigate packs the
 * screen data into a bundle under "data".
 */
package hu.jalbenex.core.ui.subscription.purchaseflow.confirmation

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.core.CoreApplication
import base.BaseFragment
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInCallback
import com.adyen.checkout.dropin.DropInResult
import extensions.TextClickAction
import app.ext.getRemoteStringFor
import app.ext.getStringOrNull
import app.ext.setBottomBarVisible
import app.ext.navigateIfNotSelf
import app.ext.popBackToRoot
import app.ext.addResultListener
import app.ext.observeResult
import app.ext.strikeThrough
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPurchaseFlowConfirmationBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.payment.service.SubscriptionPaymentService
import hu.jalbenex.core.ui.pap.pin.PinInputData
import hu.jalbenex.core.ui.pap.pin.PinInputFragment
import hu.jalbenex.core.ui.pap.pin.etc.PreSetupPinFragment
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.util.PaymentHelper
import hu.jalbenex.core.util.PaymentUtils
import listeners.setOnSingleClickListener
import pap.payment.PaymentFailedDialogHelper.PaymentFailedModal
import org.json.JSONException
import org.json.JSONObject
import app.payment.dropin.TransactionIdPayload
import app.bundle.SubscriptionPaymentArgs
import app.payment.methods.PaymentState
import app.payment.methods.FunctionDispatcher
import app.payment.methods.QuitFuelingClickListener
import hu.jalbenex.core.ui.pap.selectbillingaddress.FlowType
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressData
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressFragment
import purchaseconfirmation.PurchaseFlowConfirmationFragmentArgs
import result.ResultListener
import navigation.createNavOptions
import utils.formatAsMoney
import mvi.UiEvent
import mvi.Variant
import mvi.ViewModelInjection
import java.io.Serializable

class PurchaseFlowConfirmationFragment :
    BaseFragment<FragmentPurchaseFlowConfirmationBinding, PaymentState, PurchaseFlowConfirmationViewModel>(
        FragmentPurchaseFlowConfirmationBinding::bind
    ),
    DropInCallback {

    /**
     * Navigation arguments, resolved on first access; args.data supplies the subscription and
     * billing addresses used by rendering, events and Drop-in results.
     */
    val args: PurchaseFlowConfirmationFragmentArgs by NavArgsLazy(
        PurchaseFlowConfirmationFragmentArgs::class,
        PurchaseFlowConfirmationFragmentSpecialInlinedNavArgsClosure(this)
    )

    /**
     * Created as a field initializer, so registration happens while the fragment is constructed;
     * activity-result launchers must be registered before the fragment is started. This fragment
     * is also the callback that receives the result.
     */
    val dropInLauncher = DropIn.registerForDropInResult(this, this)

    override fun onDropInResult(dropInResult: DropInResult?) {
        // A null result is ignored and leaves the payment state untouched.
        if (dropInResult == null) {
            return
        }
        val model = viewModel
        // The payment state is reset for every non-null outcome, including a user cancel, before
        // the outcome itself is handled.
        model.launchExclusive {
            model.resetPaymentState()
        }
        when (dropInResult) {
            is DropInResult.CancelledByUser -> Unit

            is DropInResult.Error -> {
                // The Drop-in error reason is mapped to a PaymentError, then to a message resource
                // for the toast.
                binding.errorToast.show(
                    PaymentUtils.getErrorMessageRes(PaymentUtils.PaymentError.fromMessage(dropInResult.reason)),
                    null,
                    null
                )
            }

            is DropInResult.Finished -> {
                // Success needs a status prefix plus a JSON body with a transactionId. For
                // example, "Authorised_{"transactionId":"t1"}" gives group 1 as
                // {"transactionId":"t1"} and navigates on, while "Refused_{...}" does not match
                // the pattern.
                val result = dropInResult.result
                // The result carries a JSON payload after the status prefix
                if ("^(?:Authorised|Pending|Received)_(.*?)$".toRegex().find(result)?.groupValues?.get(1)
                        ?.let {
                            // Malformed JSON or a missing transactionId yields null, so such
                            // results fall through to the PIN check and then the error toast.
                            try {
                                JSONObject(it).let { value ->
                                    TransactionIdPayload(
                                        (value.getStringOrNull("transactionId") ?: return@let null)
                                    )
                                }
                            } catch (ex: JSONException) {
                                null
                            }
                        }?.transactionId != null
                ) {
                    // Drops the value stored under this key in the view model's persistent storage
                    // before leaving the screen.
                    viewModel.persistentDataSource.remove("KEY_LOYALTY_OFFLINE_DATA_v4")
                    val navOptions = createNavOptions(R.id.purchaseFlowIntroFragment, false)
                    findNavController().navigateIfNotSelf(
                        R.id.purchaseFlowIntroFragment,
                        null,
                        navOptions,
                        null
                    )
                } else if (result == "PIN is blocked") {
                    // Exact string match only; any other wording reaches the generic toast below.
                    PaymentFailedModal.showPinBlockedMessage(
                        this,
                        null,
                        TypeOfPayment.Subscription(args.data.subscription)
                    )
                } else {
                    // Every remaining result lands here, including an Authorised, Pending or
                    // Received prefix without a usable transaction id.
                    binding.errorToast.show(
                        PaymentUtils.getErrorMessageRes(PaymentUtils.PaymentError.fromMessage(result)),
                        null,
                        null
                    )
                }
            }
        }
    }

    /**
     * Raw layout resource id; the view is bound with
     * FragmentPurchaseFlowConfirmationBinding::bind.
     */
    override val layoutId: Int get() = 2131558643

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is PurchaseFlowConfirmationViewModel.OnHasPinResult -> {
                // Branches are checked in order. A blocked PIN wins even when hasPin is true, an
                // existing PIN leads to PIN entry, and otherwise PIN setup opens.
                when {
                    (event.hasPinResponse.isBlocked) -> {
                        // The first callback pops back to the root destination; the last one quits
                        // fueling through the view model.
                        viewModel.paymentFailedModal.showPinBlockedModal(
                            true,
                            requireContext(),
                            this::getRemoteStringFor,
                            findNavController()::popBackToRoot, // Continue to home screen
                            { viewModel.quitFueling() }
                        )
                    }

                    (event.hasPinResponse.hasPin) -> PinInputFragment.navigate(
                        this,
                        PinInputData(
                            AuthenticationSource.PAYMENT_FLOW,
                            false,
                            false,
                            TypeOfPayment.Subscription(args.data.subscription)
                        )
                    )

                    else -> PreSetupPinFragment.open(
                        this,
                        AuthenticationSource.PAYMENT_FLOW,
                        SetupFlowStartingPoint.DASHBOARD,
                        TypeOfPayment.Subscription(args.data.subscription)
                    )
                }
            }

            is PurchaseFlowConfirmationViewModel.EditBillingAddress -> SelectBillingAddressFragment.SelectBillingAddressNavigator.navigate(
                this,
                SelectBillingAddressData(
                    viewModel.billingAddressList,
                    FlowType.Subscription(true, args.data.subscription)
                ),
                null
            )

            is PurchaseFlowConfirmationViewModel.QuitPurchase -> QuitFuelingClickListener(this).onClick(null)
        }
        // The base class still receives every event, including those handled above.
        super.handleEvent(event)
    }

    override fun createViewModel(): PurchaseFlowConfirmationViewModel {
        val variant = Variant.Default
        val injection = ViewModelInjection::class
        // The factory is only available when the application is a CoreApplication with an app
        // component. A null context or any other application type leads to the exception below.
        val factory = (context?.applicationContext as? CoreApplication)?.appComponent?.viewModelFactory()
        if (factory != null) {
            // The variant is fixed to Default, so this when never throws.
            when (variant) {
                Variant.Default -> Unit
                else -> throw NoWhenBranchMatchedException()
            }
            // Keyed by class in this fragment's store, so repeated calls return the same view
            // model instance.
            return ViewModelProvider(
                viewModelStore,
                factory,
                defaultViewModelCreationExtras
            )[PurchaseFlowConfirmationViewModel::class.java]
        }
        throw IllegalStateException(
            "${injection.simpleName} should not be used without an Application that inherits from CoreApplication"
        )
    }

    override fun renderViewState(viewState: PaymentState) {
        when (viewState) {
            is PaymentState.Loading -> {
                binding.loadingView.root.visibility = View.VISIBLE
            }

            is PaymentState.Loaded -> {
                binding.loadingView.root.visibility = View.GONE

                // Copied on every Loaded render so the EditBillingAddress event can pass the list
                // to the address screen.
                viewModel.billingAddressList = args.data.billingAddressList

                val subscription = args.data.subscription
                binding.title.text = subscription.title
                // With price 10 and discountedPrice 8, the amount shows 8 and the price view shows
                // 10 struck through. Without a discount, only price is shown and the price view
                // keeps its layout visibility.
                binding.amount.text = (subscription.discountedPrice ?: subscription.price)
                    .formatAsMoney(subscription.currency, requireContext())
                if (subscription.discountedPrice != null) {
                    binding.price.visibility = View.VISIBLE
                    binding.price.text = subscription.price
                        .formatAsMoney(subscription.currency, requireContext())
                    binding.price.strikeThrough()
                }

                bindBillingAddress()
            }

            is PaymentState.Ready -> {
                binding.loadingView.root.visibility = View.GONE

                // Extend the saved arguments with the payment details
                viewModel.savedArguments = viewModel.savedArguments?.let { savedArguments ->
                    SubscriptionPaymentArgs.Builder(
                        requireContext(),
                        savedArguments
                    ).putMerchantAccount(
                        requireContext().getString(2132019872)
                    ).forceSaveCard(
                        true
                    ).putBillingAddressId(
                        viewModel.selectedBillingAddress.id
                    ).putSubscriptionId(
                        args.data.subscription.id
                    ).putPaymentType(
                        SubscriptionPaymentService.SubscriptionPaymentType.PAYMENT
                    ).build()
                }

                // Create drop-in configuration
                val paymentRequestData = viewModel.savedArguments?.let {
                    // The amount comes from the Ready state, not from the subscription in args.
                    viewModel.paymentHelper.getPaymentRequest(
                        viewState.amount,
                        false,
                        isNewCardAdded = true,
                        isSubscriptionPayment = false,
                        it,
                        PaymentHelper.TypeOfPayment.SUBSCRIPTION
                    )
                }

                // Start drop-in payment
                if (paymentRequestData != null) {
                    // The outcome returns through dropInLauncher to onDropInResult;
                    // SubscriptionPaymentService is the service class handed to Drop-in.
                    DropIn.startPayment(
                        requireContext(),
                        dropInLauncher,
                        viewState.paymentMethods,
                        paymentRequestData,
                        SubscriptionPaymentService::class.java
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * Reads the view model's current selection each time, so it reflects changes made on the
     * address screen. Called on Loaded and when the address-list update result arrives.
     */
    fun bindBillingAddress() {
        viewModel.selectedBillingAddress.also { billingAddress ->
            binding.name.text = billingAddress.nameToDisplay
            binding.icon.setImageResource(billingAddress.icon)
            binding.address.text = billingAddress.addressDetailMultilineText
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back from the PIN or address screens records another
        // view.
        trackScreenView(ScreenName.SUBSCRIPTION_PURCHASE_CONFIRMATION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomBarVisible(false)

        // Rebinds when the billing-address screen reports an update; the payload itself is
        // ignored.
        observeResult<Any?>("KEY_BILLING_ADDRESS_LIST_UPDATED") {
            bindBillingAddress()
        }

        observeResult<Any?>("KEY_PAYMENT_AUTHORIZATION_CODE_RESULT") {
            // Hands the authorization-code result to a FunctionDispatcher bound to this fragment.
            FunctionDispatcher(this, 0).invoke(it)
        }

        binding.continueButton.setTextWithAction(
            2132019881,
            2131101324,
            TextClickAction {
                // Payment start is delegated to the view model with the subscription from args.
                viewModel.startPayment(args.data.subscription)
            }
        )

        binding.closeButton.setOnSingleClickListener {
            // Close leaves the whole flow, while back below pops only one entry.
            findNavController().popBackToRoot()
        }

        binding.back.setOnSingleClickListener {
            findNavController().popBackStack()
        }

        binding.billingAddressView.setOnSingleClickListener {
            // Goes through the view model, which answers with an EditBillingAddress event handled
            // in handleEvent.
            viewModel.navigateToEditBillingAddress()
        }

        addResultListener(ResultListener())
    }

    companion object Navigator {
        fun navigate(source: Fragment, data: PurchaseFlowConfirmationData, navOptions: NavOptions?) {
            val navController = source.findNavController()
            val bundle = Bundle()
            // The type is checked at runtime. Parcelable is preferred, and Serializable is used
            // only when Parcelable is not implemented.
            if (Parcelable::class.java.isAssignableFrom(PurchaseFlowConfirmationData::class.java)) {
                bundle.putParcelable("data", data as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(PurchaseFlowConfirmationData::class.java)) {
                    // Thrown when the data type implements neither interface, before any
                    // navigation happens.
                    throw UnsupportedOperationException(
                        PurchaseFlowConfirmationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("data", data as Serializable)
            }
            // The destination is given as a raw id and receives the bundle as its arguments, using
            // the caller's nav options.
            navController.navigateIfNotSelf(2131363844, bundle, navOptions, null)
        }
    }
}
