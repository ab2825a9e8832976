/*
 * Shows the user's stored payment cards and billing addresses in one list, and routes the add,
 * delete, edit and set-default actions for them. The view model pushes states: the loading state
 * starts the payment-method load, the busy state shows the spinner, and the data-ready state
 * rebuilds the whole adapter list. One-off view events show toasts or, after a PIN check, send the
 * user to PIN entry or PIN setup before a payment method is added. Results from Adyen Drop-In,
 * other screens and the removal dialog come back through callbacks registered here, and each
 * Drop-In result reloads the payment methods. storedPaymentCount is set while rendering and read
 * later when a card is deleted.
 */
package hu.jalbenex.core.ui.profile.paymentandbilling

import app.adapter.DelegatesAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.core.CoreApplication
import base.BaseFragment
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInCallback
import com.adyen.checkout.dropin.DropInResult
import fuelamount.adapter.ItemDelegate
import app.ext.getRemoteStringFor
import app.ext.navigateSafe
import app.ext.observeResult
import app.ext.popBackToRoot
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.sha256Hex
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.databinding.FragmentPaymentAndBillingDetailsBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.domain.model.pap.paymentandbilling.AddBillingAddressButton
import hu.jalbenex.core.domain.model.pap.paymentandbilling.AddCardButton
import hu.jalbenex.core.domain.model.pap.paymentandbilling.BillingAddressEmptyListItem
import hu.jalbenex.core.domain.model.pap.paymentandbilling.BillingAddressLoadingError
import hu.jalbenex.core.domain.model.pap.paymentandbilling.BillingDetailsHeader
import hu.jalbenex.core.domain.model.pap.paymentandbilling.CardDetailsHeader
import hu.jalbenex.core.domain.model.pap.paymentandbilling.CardEmptyListItem
import hu.jalbenex.core.domain.model.pap.paymentandbilling.CardLoadingError
import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard
import hu.jalbenex.core.ui.pap.pin.PinInputData
import hu.jalbenex.core.ui.pap.pin.PinInputFragment
import hu.jalbenex.core.ui.pap.pin.onStateChanged
import hu.jalbenex.core.ui.pap.pin.etc.PreSetupPinFragment
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.ui.profile.paymentandbilling.error.DeleteErrorInfoScreenConfig
import hu.jalbenex.core.ui.profile.paymentandbilling.removalalert.RemovalAlertData
import hu.jalbenex.core.ui.profile.paymentandbilling.removalalert.RemovalAlertDialogFragment
import hu.jalbenex.core.ui.profile.paymentandbilling.removalalert.RemovalAlertScreenConfig
import hu.jalbenex.core.util.PaymentUtils
import app.di.AutoLoginModel
import mvi.MviFragment
import mvi.UiEvent
import navigation.navigateTo
import app.payment.factories.AddBillingAddressClickHandler
import app.payment.factories.AddPaymentMethodClickHandler
import app.payment.factories.BillingAddressSavedHandler
import app.payment.factories.DeleteErrorInfoAction
import app.payment.factories.PaymentAndBillingFuelingAction
import app.payment.factories.PaymentAndBillingState
import app.payment.factories.PaymentDetailsDataReady
import app.payment.factories.PaymentDetailsBusy
import app.payment.factories.PaymentDetailsLoading
import app.payment.factories.PaymentMethodsLoader
import app.payment.factories.PinResetSuccessHandler
import app.payment.factories.RemovePaymentResultListener
import app.payment.factories.SaveCardResultHandler
import app.payment.factories.StoredMethodSelector
import rows.BillingAddressBinder
import rows.BillingAddressMatcher
import rows.BillingHeaderDelegates
import rows.CardDetailsBinder
import rows.CardDetailsMatcher
import rows.CardStatusDelegates
import paymentdetails.PaymentDelegates
import rows.StoredCardBinder
import paymentdetails.StoredCardMatcher

class PaymentAndBillingDetailsFragment : BaseFragment<FragmentPaymentAndBillingDetailsBinding, PaymentAndBillingState, PaymentAndBillingDetailsViewModel>(FragmentPaymentAndBillingDetailsBinding::bind), DropInCallback {
    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts;
     * this fragment is the callback, so results arrive in onDropInResult.
     */
    val stateDelegate = DropIn.registerForDropInResult(this, this)
    /**
     * Assigned in onViewCreated; renderViewState writes to it, so it must be assigned before any
     * data-ready state is rendered.
     */
    lateinit var adapter: DelegatesAdapter<List<AutoLoginModel>>
    // Number of stored cards from the last loaded payment methods response.
    var storedPaymentCount: Int? = null
    /**
     * Copied from the data-ready state after the list is built; null when the card load failed.
     */
    var paymentMethodsResponse: PaymentMethodsApiResponse? = null
    /**
     * True only when the last loaded address list was non-empty; left unchanged when the address
     * response itself is null.
     */
    var hasBillingAddresses = false
    override val layoutId: Int get() = R.layout.fragment_payment_and_billing_details

    override fun onViewEvent(event: UiEvent) {
        // Every view event hides the loading overlay first, so a spinner shown by the busy state
        // is cleared whatever the outcome.
        binding.loadingView.root.isVisible = false
        when (event) {
            is PaymentAndBillingDetailsViewModel.UpdateFailedEvent -> {
                showErrorToast(R.string.profile_payment_and_billing_update_failed)
            }
            is PaymentAndBillingDetailsViewModel.DisableSucceededEvent -> {
                binding.infoToast.show(R.string.profile_payment_and_billing_disable_successful, null, null)
            }
            is PaymentAndBillingDetailsViewModel.DisableFailedEvent -> {
                showErrorToast(R.string.profile_payment_and_billing_disable_failed)
            }
            is PaymentAndBillingDetailsViewModel.FetchSucceededEvent -> {
                binding.infoToast.show(R.string.profile_payment_and_billing_fetch_successful, null, null)
            }
            is PaymentAndBillingDetailsViewModel.FetchFailedEvent -> {
                showErrorToast(R.string.profile_payment_and_billing_refresh_failed)
            }
            is PaymentAndBillingDetailsViewModel.OnHasPinResult -> {
                // The blocked check comes first, so a blocked PIN wins even when hasPin is also
                // true; onStateChanged gets the remote-string lookup, a pop-to-root navigation and
                // a fueling action.
                if (event.hasPinResponse.isBlocked) {
                    viewModel.eventQueue.onStateChanged(true, requireContext(), this@PaymentAndBillingDetailsFragment::getRemoteStringFor, findNavController()::popBackToRoot, PaymentAndBillingFuelingAction(this))
                } else if (event.hasPinResponse.hasPin) {
                    // A PIN already exists, so the user enters it to authorize adding a new
                    // payment method.
                    PinInputFragment.PinInputNavigator.navigate(this, PinInputData(AuthenticationSource.ADD_NEW_PAYMENT_METHOD, null, false, TypeOfPayment.Fueling))
                } else {
                    // No PIN yet, so PIN setup starts from the profile before a payment method can
                    // be added.
                    PreSetupPinFragment.PreSetupPinNavigator.open(
                        source = this,
                        authenticationSource = AuthenticationSource.ADD_NEW_PAYMENT_METHOD,
                        setupFlowStartingPoint = SetupFlowStartingPoint.PROFILE,
                        typeOfPayment = TypeOfPayment.Fueling,
                    )
                }
            }
            PaymentAndBillingDetailsViewModel.DefaultCardUnchangedEvent -> {
                showErrorToast(R.string.profile_payment_and_billing_refresh_failed)
            }
        }
    }

    override fun renderViewState(state: PaymentAndBillingState) {
        when (state) {
            // Draws nothing itself; it only starts the payment-method load through the view model.
            PaymentDetailsLoading -> viewModel.launchExclusive(PaymentMethodsLoader(viewModel))
            PaymentDetailsBusy -> {
                binding.loadingView.root.isVisible = true
            }
            is PaymentDetailsDataReady -> {
                binding.loadingView.root.isVisible = false
                // Rows go in a fixed order: card header, cards or a placeholder, add-card button,
                // billing header, addresses or a placeholder, add-address button. Two cards and no
                // addresses give 7 items: header, 2 cards, add-card, billing header, empty item,
                // add-address.
                val items = mutableListOf<AutoLoginModel>().apply {
                    add(CardDetailsHeader)
                    // A null paymentMethods means the card load failed: an error row and a toast
                    // are shown, and storedPaymentCount keeps its previous value.
                    if (state.paymentMethods == null) {
                        add(CardLoadingError)
                        showErrorToast(R.string.profile_payment_and_billing_update_failed)
                    } else if (!state.paymentMethods.storedPaymentMethods.isNullOrEmpty()) {
                        val localStoredPaymentMethods=state.paymentMethods.storedPaymentMethods
                        if (!localStoredPaymentMethods.isNullOrEmpty()) {
                            val defaultCardId = viewModel.selectedCardId
                            // selectedCardId is compared against the sha256Hex of each stored id
                            // to mark the default card; the !! throws if a stored method has no
                            // id.
                            val cards = localStoredPaymentMethods.map { StoredCard.fromStoredPaymentMethod(it, defaultCardId == it.id!!.sha256Hex())
                            }
                            addAll(cards)
                            // deleteCard reads this count to decide whether the default card may
                            // be removed.
                            storedPaymentCount = localStoredPaymentMethods.size
                        }
                    } else {
                        // A null or empty stored list counts as zero cards and shows the
                        // empty-list row.
                        storedPaymentCount = 0
                        add(CardEmptyListItem)
                    }
                    add(AddCardButton(AddPaymentMethodClickHandler(this@PaymentAndBillingDetailsFragment)))
                    add(BillingDetailsHeader)
                    // Handled independently of the cards, so when both loads fail the error toast
                    // is shown twice and both error rows appear.
                    if (state.billingAddressResponse == null) {
                        add(BillingAddressLoadingError)
                        showErrorToast(R.string.profile_payment_and_billing_update_failed)
                    } else {
                        if (state.billingAddressResponse.billingAddressList.isNotEmpty()) {
                            addAll(state.billingAddressResponse.billingAddressList)
                            hasBillingAddresses = true
                        } else {
                            add(BillingAddressEmptyListItem)
                            hasBillingAddresses = false
                        }
                    }
                    add(AddBillingAddressButton(AddBillingAddressClickHandler(this@PaymentAndBillingDetailsFragment)))
                }
                // The whole list is replaced and fully refreshed on every data-ready state, with
                // no diffing.
                adapter.items = items
                adapter.notifyDataSetChanged()
                paymentMethodsResponse = state.paymentMethods
            }
        }
    }

    override fun createViewModel(): PaymentAndBillingDetailsViewModel {
        // The factory comes from the application's injector; if the application is not a
        // CoreApplication or its injector is null, this fails at once with IllegalStateException.
        val factory = (context?.applicationContext as? CoreApplication)?.injector?.viewModelFactory()
            ?: throw IllegalStateException("${MviFragment::class.simpleName} should not be used without an Application that inherits from CoreApplication")
        return ViewModelProvider(this, factory)[PaymentAndBillingDetailsViewModel::class.java]
    }

    fun showErrorToast(text: Int, @Suppress("SameParameterValue") foregroundColor: String? = null, @Suppress("SameParameterValue") backgroundColor: String? = null) {
        // Passes the view model's analytics manager and the errorToast view to
        // PaymentUtils.showError along with the message and optional colors.
        PaymentUtils.showError(requireContext(), viewModel.analyticsManager, binding.errorToast, text, foregroundColor, backgroundColor)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on each resume, so returning from another screen counts as a new view.
        trackScreenView(ScreenName.PAP_PAYMENT_AND_BILLING_DETAILS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareSharedElement(view)
        setBottomBarVisible(false)
        // Each delegate pairs a matcher with a binder; stored-card rows call deleteCard and
        // setAsDefaultPaymentMethod, and billing-address rows get delete, edit and mark-primary
        // handlers tied to this fragment's deleteBillingAddress, editBillingAddress and
        // setAsDefaultBillingAddress by name.
        adapter = DelegatesAdapter(
            ItemDelegate(2131558746, CardDetailsMatcher, CardDetailsBinder()),
            CardStatusDelegates.createDelegate(),
            PaymentDelegates.createCardDelegate(),
            ItemDelegate(2131558796, StoredCardMatcher, StoredCardBinder(::deleteCard, ::setAsDefaultPaymentMethod)),
            ItemDelegate(
                2131558779,
                BillingAddressMatcher,
                BillingAddressBinder(
                    DeleteBillingAddressHandler(1, this, PaymentAndBillingDetailsFragment::class.java, "deleteBillingAddress", "deleteBillingAddress(Lhu/jalbenex/core/domain/model/BillingAddressData;)V", 0),
                    EditBillingAddressHandler(1, this, PaymentAndBillingDetailsFragment::class.java, "editBillingAddress", "editBillingAddress(Lhu/jalbenex/core/domain/model/BillingAddressData;)V", 0),
                    MarkPrimaryBillingAddressHandler(1, this, PaymentAndBillingDetailsFragment::class.java, "setAsDefaultBillingAddress", "setAsDefaultBillingAddress(Lhu/jalbenex/core/domain/model/BillingAddressData;)V", 0)
                )
            ),
            BillingHeaderDelegates.createDelegate())

        binding.recyclerView.adapter = adapter

        // Results from other screens arrive under these keys: a saved card, a saved billing
        // address and a PIN reset; the extra true argument is passed only for the PIN reset.
        observeResult("KEY_PAYMENT_AUTHORIZATION_CODE_RESULT", callback = SaveCardResultHandler(this))
        observeResult("KEY_PAYMENT_AND_BILLING_SAVE_RESULT", callback = BillingAddressSavedHandler(this))
        observeResult("KEY_SUCCESSFUL_PIN_RESET_RESULT", true, callback = PinResetSuccessHandler(this))
        // RemovalAlertDialogFragment, opened from deleteCard, reports the user's answer under this
        // key.
        setFragmentResultListener("REMOVE_DATA", RemovePaymentResultListener(this))
    }

    private fun deleteCard(item: StoredCard) {
        // Blocked only when the MainActivity's maintenance config says deleteBlocked is exactly
        // true; another host activity or a missing config counts as not blocked.
        val isDeleteBlocked = (activity as? MainActivity)?.maintenanceConfigManager?.config?.deleteBlocked == true
        when {
            isDeleteBlocked -> {
                navigateTo(R.id.deleteBlockedDialogFragment, findNavController(), null)
            }
            // Checked after the maintenance block: the default card can be removed only when it is
            // the only card. With 3 cards a default card opens the info screen; with 1 card, or a
            // null count treated as 0, the removal alert opens.
            item.isDefault && (storedPaymentCount ?: 0) > 1 -> {
                findNavController().navigateSafe(DeleteErrorInfoAction(DeleteErrorInfoScreenConfig.PAYMENT_METHOD), null)
            }
            else -> {
                // The confirmation dialog gets the card id, and its answer comes back through the
                // REMOVE_DATA listener.
                RemovalAlertDialogFragment.Navigator.open(this@PaymentAndBillingDetailsFragment, RemovalAlertData(RemovalAlertScreenConfig.PAYMENT_METHOD, item.id))
            }
        }
    }

    private fun setAsDefaultPaymentMethod(item: StoredCard) {
        // The card id is handed to StoredMethodSelector, run through launchExclusive in the view
        // model.
        viewModel.launchExclusive(StoredMethodSelector(viewModel, item.id))
    }

    override fun onDropInResult(event: DropInResult?) {
        // A null event is ignored; any other event reloads the payment methods first, even when
        // the user cancelled.
        event?.let {
            viewModel.launchExclusive(PaymentMethodsLoader(viewModel))
            when (it) {
                is DropInResult.CancelledByUser -> Unit
                is DropInResult.Error -> {
                    // An error without a reason shows nothing; otherwise the reason is mapped to a
                    // PaymentError and then to its message resource.
                    it.reason?.let { code ->
                        showErrorToast(PaymentUtils.messageResId(PaymentUtils.PaymentError.fromCode(code)), code, code)
                    }
                }
                is DropInResult.Finished -> {
                    // Successful outcomes come back as e.g. "Authorised_<details>"
                    if (Regex("^(?:Authorised|Pending|Received)_(.*?)$").matchEntire(it.result) != null) {
                        // Reached only on a full match, so "Pending_x" shows success while
                        // "Refused", or "Authorised" with no underscore, takes the error path; a
                        // null remote string shows an empty toast.
                        val successMessageString = getRemoteStringFor(R.string.profile_payment_and_billing_setup_successful, false)
                        binding.infoToast.show(successMessageString.orEmpty(), null, null)
                    } else {
                        // Any other finished result is mapped by its code to a PaymentError and
                        // that error's message.
                        val paymentError = PaymentUtils.PaymentError.fromCode(it.result)
                        val errorMessage = PaymentUtils.messageResId(paymentError)
                        showErrorToast(errorMessage, it.result, it.result)
                    }
                }
            }
        }
    }

}
