/*
 * Shows a list of billing addresses for the user to pick from, then hands the confirm button to a
 * listener chosen by the flow type. In onViewCreated, the navigation arguments seed the view
 * model's address list. The view model holds that list and the selected id in firstName, so both
 * persist while the fragment's view model store does. Each row tap goes through onSelection, which
 * rewrites the selection flags and rebuilds the adapter through showBillingAddresses. The add
 * button checks that a name and email exist before navigating to the edit screen, and a nested
 * navigator opens this screen from another fragment.
 */
package hu.jalbenex.core.ui.pap.selectbillingaddress

import billing.BillingAddressDelegate
import billing.BillingAddressPredicate
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import billing.BillingAddressClickListener
import billing.selection.InitialBillingState
import billing.SelectBillingAddressArgs
import billing.selection.SelectBillingAddressState
import billing.selection.SelectBillingAddressToEditAction
import billing.selection.SelectBillingAddressViewModel
import billing.selection.SelectBillingAddressReference
import billing.SubscriptionClickListener
import clicks.bind
import app.core.CoreApplication
import hu.jalbenex.core.databinding.FragmentSelectBillingAddressBinding
import fuelamount.adapter.ItemDelegate
import app.ext.addBackPressCallback
import app.ext.getLocalizedString
import app.ext.navigateSafe
import app.ext.observeResult
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.billingaddress.AddBillingAddressSource
import hu.jalbenex.core.domain.model.pap.billingaddress.BillingAddressAction
import hu.jalbenex.core.domain.model.pap.paymentandbilling.AddBillingAddressButton
import hu.jalbenex.core.domain.model.pap.paymentandbilling.BillingAddressEmptyListItem
import hu.jalbenex.core.util.PaymentUtils
import app.di.AutoLoginModel
import mvi.Variant
import mvi.ViewModelLookup
import app.payment.factories.ActionHandler
import app.payment.factories.ResponseHandler
import paymentdetails.PaymentDelegates
import paymentdetails.PaymentDetailsDelegate
import paymentdetails.PaymentDetailsSummaryDelegate
import delegates.DelegatesAdapter

class SelectBillingAddressFragment : BaseFragment<FragmentSelectBillingAddressBinding, SelectBillingAddressState, SelectBillingAddressViewModel>(FragmentSelectBillingAddressBinding::bind) {

    override val layoutId: Int
        get() = R.layout.fragment_select_billing_address

    /**
     * Read lazily from the fragment's arguments, which the nested navigator fills through
     * SelectBillingAddressArgs.
     */
    private val navArgs by navArgs<SelectBillingAddressArgs>()

    /**
     * Set in onViewCreated; calling showBillingAddresses before that makes the lateinit access
     * throw.
     */
    private lateinit var adapter: DelegatesAdapter<List<AutoLoginModel>>

    /**
     * Only the initial state exists, so rendering does nothing; the list is drawn directly by
     * showBillingAddresses instead.
     */
    override fun render(viewState: SelectBillingAddressState) =
        when (viewState) {
            InitialBillingState -> {}
        }

    fun showBillingAddresses(billingAddressList: List<BillingAddressData>) {
        val adapterList = mutableListOf<AutoLoginModel>()

        // An empty list gets a placeholder row: no addresses gives [empty item, add button], while
        // two addresses a and b give [a, b, add button].
        when {
            billingAddressList.isEmpty() -> adapterList.add(BillingAddressEmptyListItem)
            else -> adapterList.addAll(billingAddressList)
        }
        // The add button is always the last row and calls addNewBillingAddress.
        adapterList.add(AddBillingAddressButton(this::addNewBillingAddress))
        adapter.items = adapterList
        // onSelection changes selection flags in place on the same objects, so the whole list is
        // redrawn.
        adapter.notifyDataSetChanged()

        //Set enabled status for button
        binding.button.isEnabled = billingAddressList.any { it.isSelected }
    }

    private fun addNewBillingAddress() {
        // Prefills the new address with the name and email stored in the view model.
        val billingAddress = BillingAddressData().apply {
            fullName = viewModel.fullName
            email = viewModel.storedEmail
        }

        // A null or blank value counts as invalid; for example, a name of only spaces fails and
        // shows the error toast instead of navigating.
        val fullNameValid = billingAddress.fullName?.let { !it.isBlank() } ?: false
        val emailValid = billingAddress.email?.let { !it.isBlank() } ?: false

        if (fullNameValid && emailValid) {
            val action = SelectBillingAddressToEditAction (
                BillingAddressAction.ADD,
                AddBillingAddressSource.PAYMENT,
                billingAddress
            )
            findNavController().navigateSafe(action, null)
        } else {
            PaymentUtils.showErrorToast(requireContext(), viewModel.analyticsManager, binding.errorToast, R.string.abort_alert_wrong_billing_details)
        }
    }

    private fun onSelection(billingAddress: BillingAddressData) {
        // Stores the chosen id as the current selection; a null id is stored as an empty string.
        viewModel.firstName = billingAddress.id ?: ""
        // Entries whose id equals the chosen one become selected and all others are cleared; ids
        // are compared with ==, so two null ids match.
        viewModel.billingAddressList.forEach { it.isSelected = it.id == billingAddress.id }
        // Redraws the list so the button's enabled state follows the new selection.
        showBillingAddresses(viewModel.billingAddressList)
    }

    override fun createViewModel(): SelectBillingAddressViewModel {
        val variant: Variant = Variant.Default
        // Needs a CoreApplication; a missing context or any other application type throws
        // IllegalStateException.
        val factory = (context?.applicationContext as? CoreApplication)?.appComponent()?.viewModelFactory()
            ?: throw IllegalStateException(
                "${ViewModelLookup::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        return when (variant) {
            // Scoped to this fragment's viewModelStore, so later requests from the same store
            // return this instance with its list and selection.
            Variant.Default -> ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[SelectBillingAddressViewModel::class.java]
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen logs the view again, under a
        // screen name chosen by flow type.
        when (navArgs.data.flowType) {
            FlowType.Fueling -> this.trackScreenView(ScreenName.PAP_SELECT_BILLING_ADDRESS)
            is FlowType.Subscription -> this.trackScreenView(ScreenName.SUBSCRIPTION_PURCHASE_SELECT_BILLING_ADDRESS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareSharedElement(view)
        setBottomBarVisible(false)

        // Row taps on billing addresses go to this fragment's onSelection through the reference
        // passed to BillingAddressDelegate.
        adapter = DelegatesAdapter(
            PaymentDetailsDelegate.create(),
            PaymentDelegates.createCardDelegate(),
            ItemDelegate(R.layout.item_billing_address, BillingAddressPredicate, BillingAddressDelegate(SelectBillingAddressReference(1, this, SelectBillingAddressFragment::class.java, "onSelection", "onSelection(Lhu/jalbenex/core/domain/model/BillingAddressData;)V", 0))),
            PaymentDetailsSummaryDelegate.create()
        )
        binding.recyclerView.adapter = adapter

        // Must run before the reads below, which use the view model's list rather than navArgs.
        viewModel.updateAddresses(navArgs.data.billingAddressList)

        // Without a stored selection, preselect the first address flagged as selected.
        if (viewModel.firstName == null) {
            // Falls back to an empty string when no address is flagged, so a later pass skips this
            // step and keeps the user's choice.
            viewModel.firstName =
                viewModel.billingAddressList.firstOrNull { it.isSelected }?.id ?: ""
        }
        //Show user data initially
        showBillingAddresses(viewModel.billingAddressList)

        // Fueling and user-initiated subscriptions confirm through BillingAddressClickListener; a
        // subscription the user did not start relabels the button and confirms through
        // SubscriptionClickListener with its item.
        when (val flowType = navArgs.data.flowType) {
            FlowType.Fueling -> {
                binding.button.bind(BillingAddressClickListener(this))
            }
            is FlowType.Subscription -> {
                val userInitiated = flowType.userInitiated
                // The info icon and label show for every subscription flow, whichever listener the
                // button gets.
                binding.infoIcon.visibility = View.VISIBLE
                binding.infoLabel.visibility = View.VISIBLE
                if (!userInitiated) {
                    binding.button.text = getLocalizedString(R.string.billing_address_choose_button, false)
                    binding.button.bind(SubscriptionClickListener(this, flowType.subscription))
                } else {
                    binding.button.bind(BillingAddressClickListener(this))
                }
            }
        }

        // Results delivered under this key are passed to ResponseHandler.
        observeResult(
            "KEY_PAYMENT_AND_BILLING_SAVE_RESULT",
            callback = ResponseHandler
        )

        addBackPressCallback(ActionHandler)
    }

    object SelectBillingAddressNavigator {
        /**
         * Wraps data in SelectBillingAddressArgs and opens the destination through the source
         * fragment's nav controller; both payload classes implement Serializable so they can
         * travel in the bundle.
         */
        fun navigate(source: Fragment, data: SelectBillingAddressData, navOptions: NavOptions?) {
            source.findNavController().navigateSafe(
                R.id.selectBillingAddressDestination,
                SelectBillingAddressArgs(data).toBundle(),
                navOptions,
                null
            )
        }
    }
}
