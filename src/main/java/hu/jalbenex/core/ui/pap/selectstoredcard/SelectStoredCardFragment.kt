/*
 * Lists the user's stored cards for selection, adds new cards through the payment Drop-in, and
 * checks for a PIN before handing the choice back. The card list comes from the navigation
 * argument only once per view model, is kept there, and is redrawn by showCards after each
 * selection or refresh. The Continue button starts checkPinHelper, whose answer returns as
 * OnHasPinResult and opens PinInputFragment. The PIN screen answers under
 * KEY_PAYMENT_AUTHORIZATION_CODE_RESULT: during LoadingState that starts card registration,
 * otherwise the list is returned and the screen pops. Drop-in results reset the cached payment
 * methods and the state, then reload the cards or show an error.
 */
package hu.jalbenex.core.ui.pap.selectstoredcard

import hu.jalbenex.core.ui.pap.pin.onStateChanged
import app.adapter.DelegatesAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInCallback
import com.adyen.checkout.dropin.DropInResult
import delegate.BindingDelegate
import delegates.createAddNewCardDelegate
import delegates.createCardDelegate
import delegates.createCardDelegate2
import app.ext.addBackPressCallback
import app.ext.getRemoteStringFor
import app.ext.observeResult
import app.ext.popBackToRoot
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.setResult
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSelectStoredCardBinding
import hu.jalbenex.core.databinding.ItemSelectStoredCardBinding
import mvi.UIEvent
import mvi.injectViewModel
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.domain.model.pap.paymentandbilling.AddCardButtonOnSelectCard
import hu.jalbenex.core.domain.model.pap.paymentandbilling.SelectCardEmptyListItem
import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard
import hu.jalbenex.core.ui.pap.pin.PinInputData
import hu.jalbenex.core.ui.pap.pin.PinInputFragment
import hu.jalbenex.core.ui.pap.selectbillingaddress.FlowType
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.util.PaymentUtils
import app.di.AutoLoginModel
import normevel.CardSelectionState
import normevel.IdleState
import normevel.LoadingState
import normevel.SelectStoredCardArgs
import normevel.AddCardAction
import normevel.RefreshCardsAction
import clicks.clicks

class SelectStoredCardFragment :
    BaseFragment<FragmentSelectStoredCardBinding, CardSelectionState, SelectStoredCardViewModel>(
        FragmentSelectStoredCardBinding::bind
    ),
    DropInCallback {
    /**
     * args.data supplies the first card list and the flow type that picks both the screen-view
     * name and the TypeOfPayment.
     */
    val args by navArgs<SelectStoredCardArgs>()
    /**
     * Assigned in onViewCreated, so calling showCards before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DelegatesAdapter<List<AutoLoginModel>>

    /**
     * Created as a property initializer together with the fragment, and this fragment is its
     * callback, so every result arrives in onDropInResult.
     */
    val dropInLauncher = DropIn.registerForDropInResult(this, this)

    override val layoutId: Int get() = R.layout.fragment_select_stored_card

    @SuppressLint("NotifyDataSetChanged")
    fun showCards(storedCards: List<StoredCard>) {
        val list = mutableListOf<AutoLoginModel>()

        if (storedCards.isNotEmpty())
            list.addAll(storedCards)
        else
            list.add(SelectCardEmptyListItem)

        list.add(AddCardButtonOnSelectCard(::addNewCard))

        adapter.data = list
        adapter.notifyDataSetChanged()

        // Continue is enabled only while some card has isSelected, so an empty list keeps it
        // disabled.
        binding.continueButton.isEnabled = storedCards.any { it.isSelected }
    }

    override fun handleEvent(event: UIEvent) {
        when (event) {
            is SelectStoredCardViewModel.CardsLoadedEvent -> {
                binding.errorToast.show(R.string.generic_error_message)
            }
            is SelectStoredCardViewModel.OnHasPinResult -> {
                // A Subscription flow passes its subscription on to the PIN screen inside
                // TypeOfPayment.
                val typeOfPayment = when (val type = args.data.flowType) {
                    is FlowType.Fueling -> TypeOfPayment.Fueling
                    is FlowType.Subscription -> TypeOfPayment.Subscription(type.subscription)
                }

                // A blocked PIN hands control to onStateChanged with a pop-to-root action and a
                // lambda that opens the PIN screen; a PIN that is neither blocked nor set leads
                // nowhere here.
                if (event.hasPinResponse.isBlocked) {
                    viewModel.eventDispatcher.onStateChanged(
                        true,
                        requireContext(),
                        this::getRemoteStringFor,
                        findNavController()::popBackToRoot,
                        {
                            PinInputFragment.navigate(
                                this,
                                PinInputData(AuthenticationSource.SELECT_PAYMENT_METHOD, null, false, typeOfPayment)
                            )
                        }
                    )
                } else if (event.hasPinResponse.hasPin)
                    PinInputFragment.navigate(
                        this,
                        PinInputData(AuthenticationSource.SELECT_PAYMENT_METHOD, null, false, typeOfPayment)
                    )
            }
            is SelectStoredCardViewModel.RefreshCardsEvent -> {
                // Redraws from the view model's list, as the event carries no data.
                showCards(viewModel.storedCardList)
            }
        }
    }

    override fun onDropInResult(dropInResult: DropInResult?) {
        // A null result changes neither the cache nor the state.
        if (dropInResult == null) {
            return
        }

        with(viewModel) {
            paymentMethodsResponse = null // a next card loads them again, with its PIN
            // Every non-null result, a cancel included, returns to IdleState, which hides the
            // loading view in renderState.
            launch { setState(IdleState) }
        }

        when (dropInResult) {
            is DropInResult.CancelledByUser -> {
            }
            is DropInResult.Error -> dropInResult.reason?.let(::showInAppError)
            is DropInResult.Finished -> {
                with(dropInResult.result) {
                    when {
                        // Success means the result starts with Authorised, Pending or Received
                        // plus an underscore: "Authorised_x" matches, while "Refused_x" goes to
                        // showInAppError.
                        Regex("^(?:Authorised|Pending|Received)_(.*?)\$").find(
                            this
                        ) != null -> {
                            binding.infoToast.show(
                                getRemoteStringFor(R.string.payment_prestep_card_added, false).orEmpty()
                            )
                            // The list is loaded again, the new card selected
                            viewModel.launchExclusive { viewModel.selectStoredCardsAction() }
                        }
                        else -> showInAppError(this)
                    }
                }
            }
        }

    }

    override fun createViewModel(): SelectStoredCardViewModel = injectViewModel()

    /**
     * Only the loading overlay depends on state.
     */
    override fun renderState(state: CardSelectionState) {
        when (state) {
            is IdleState -> {
                binding.loadingView.root.visibility = View.GONE
            }

            is LoadingState -> {
                binding.loadingView.root.visibility = View.VISIBLE
            }
        }
    }

    private fun showInAppError(error: String) {
        // The error code is derived from the message text, and the same raw string serves as both
        // message and error.
        val errorCode = PaymentUtils.toErrorCode(PaymentUtils.PaymentError.fromMessage(error))
        showError(
            errorCode = errorCode,
            message = error,
            error = error
        )
    }

    fun showError(errorCode: Int, message: String, error: String) {
        // Display is left to PaymentUtils, with the view model's analytics tracker and the error
        // toast as targets.
        PaymentUtils.showPaymentError(
            requireContext(),
            viewModel.analyticsManager,
            binding.errorToast,
            errorCode,
            message,
            error
        )
    }

    private fun onSelection(clickedCard: StoredCard) {
        // Each card goes through copy() and gets isSelected set to whether its storedPaymentMethod
        // id equals the clicked card's, so a tap moves the selection.
        viewModel.storedCardList =
            viewModel.storedCardList.map { it.copy().apply { isSelected = storedPaymentMethod.id == clickedCard.storedPaymentMethod.id } }
        showCards(viewModel.storedCardList)
    }

    private fun addNewCard() {
        // The payment methods are loaded and the PIN asked first: its code starts the card registration (AddCardAction)
        val paymentMethodsResponse = viewModel.paymentMethodsResponse ?: return RefreshCardsAction(this)()
        // Uses the cached payment methods; onDropInResult clears that cache afterwards.
        viewModel.paymentHelper.startDropIn(requireContext(), dropInLauncher, paymentMethodsResponse)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from the PIN screen or the Drop-in tracks the
        // screen again.
        when (args.data.flowType) {
            is FlowType.Fueling -> {
                trackScreenView(ScreenName.PAP_SELECT_PAYMENT_METHOD)
            }
            is FlowType.Subscription -> {
                trackScreenView(ScreenName.SUBSCRIPTION_SELECT_PAYMENT_METHOD)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareSharedElement(view)
        setBottomBarVisible(false)

        val cardDelegate = createCardDelegate()
        val cardDelegate2 = createCardDelegate2()
        val selectionListener: (StoredCard) -> Unit = ::onSelection
        // The click lambda casts the bound item to StoredCard and passes it to onSelection.
        val cardSelectionDelegate = BindingDelegate(
            R.layout.item_select_stored_card,
            ItemSelectStoredCardBinding::bind
        ) { item -> selectionListener(item as StoredCard) }
        val addNewCardDelegate = createAddNewCardDelegate()

        adapter = DelegatesAdapter(
            cardDelegate,
            cardDelegate2,
            cardSelectionDelegate,
            addNewCardDelegate
        )
        binding.recyclerView.adapter = adapter

        // A view made again (back from the PIN) keeps the card chosen
        if (viewModel.selectedCardId == null) {
            // updateStoredCards also moves the selected cards to the front.
            viewModel.updateStoredCards(args.data.storedPaymentMethodList)
            // Falls back to a non-null value when no card is selected, so the null check above
            // stays false on later view creations.
            viewModel.selectedCardId =
                viewModel.storedCardList.firstOrNull { it.isSelected }?.storedPaymentMethod?.id ?: ""
        }

        showCards(
            storedCards = viewModel.storedCardList
        )

        // The outcome of the PIN check comes back through handleEvent.
        binding.continueButton.clicks { viewModel.checkPinHelper.checkHasPin() }

        observeResult<String>("KEY_PAYMENT_AUTHORIZATION_CODE_RESULT") {
            // The PIN of a new card (asked while its payment methods load) starts its registration
            if (viewModel.state is LoadingState) return@observeResult AddCardAction(this)(it)
            // Returns the whole current list, with the chosen card marked by isSelected, and then
            // leaves the screen.
            setResult("KEY_SELECT_PAYMENT_METHOD_RESULT", viewModel.storedCardList, null)
            findNavController().popBackStack()
        }

        // Back pops a single destination, as a successful result does.
        addBackPressCallback { findNavController().popBackStack() }
    }
}
