/*
 * Shows the details of one mobile purchase transaction and redraws the screen from each
 * EvvaLioState the view model produces. The initial state shows a loading shimmer and starts a
 * fetch for the transaction id from the navigation arguments. A failed state hides the content and
 * shows an error toast. A ready state fills the form from the purchase transaction and then
 * reveals it. The payment status in the navigation arguments, not the fetched transaction, decides
 * which status header is shown and which rows stay visible.
 */
package hu.jalbenex.core.ui.profile.mobilepurchases

import app.adapter.DelegatesAdapter
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import app.core.CoreApplication
import app.di.FuelIconMapper
import app.di.createDateFormat
import app.ext.getDefaultMapBrand
import app.ext.getFormattedString
import app.ext.getLocalizedString
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.setOutline
import app.ext.trackScreenView
import base.BaseFragment
import clicks.bindClick
import databinding.FragmentMobilePurchaseDetailBinding
import fuelamount.adapter.ItemDelegate as LayoutItemDelegate
import fragment.FragmentActionClickListener
import hu.jalbenex.core.data.network.model.payment.PaymentStatus
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.transactionhistory.Invoice
import hu.jalbenex.core.util.PaymentUtils
import invoicelist.InvoiceDelegateBuilder
import invoicelist.InvoiceFilter
import evvalio.InvoiceLinkHandler
import evvalio.FailedState
import evvalio.FetchPurchaseCoroutine
import evvalio.InitialState
import evvalio.EvvaLioDetailArgs
import evvalio.EvvaLioDetailViewModel
import evvalio.EvvaLioReadyState
import evvalio.EvvaLioState
import mvi.ViewModelHost
import mvi.ViewModelScope

class EvvaLioDetailFragment : BaseFragment<FragmentMobilePurchaseDetailBinding, EvvaLioState, EvvaLioDetailViewModel>(
    FragmentMobilePurchaseDetailBinding::bind
) {
    /**
     * Resolved lazily on first access; both the transaction id for the fetch and the payment
     * status for the screen config come from here.
     */
    private val navArgs by NavArgsLazy(
        EvvaLioDetailArgs::class,
        EvvaLioDetailFragmentSpecialInlinedNavArgsClosure(this)
    )

    override val layoutId: Int
        get() = 2131558607

    // The view model factory is provided by the CoreApplication's component
    override fun createViewModel(): EvvaLioDetailViewModel {
        // The scope is fixed to Local, so the store below is always this fragment's own
        // viewModelStore and the view model is tied to this fragment.
        val scope = ViewModelScope.Local
        // The safe cast yields null when the application is not a CoreApplication, and so does a
        // null component, so both cases end in the exception below.
        val viewModelFactory = (context?.applicationContext as? CoreApplication)?.component()?.viewModelFactory()
        if (viewModelFactory != null) {
            val store = when (scope) {
                ViewModelScope.Local -> viewModelStore
                else -> throw NoWhenBranchMatchedException()
            }
            return ViewModelProvider(store, viewModelFactory, defaultViewModelCreationExtras)[EvvaLioDetailViewModel::class.java]
        }
        throw IllegalStateException(
            "${ViewModelHost::class.simpleName} should not be used without an Application that inherits from CoreApplication"
        )
    }

    /**
     * binding!! throws if this runs while the binding is null, so it must only be called while the
     * fragment's view exists.
     */
    override fun renderViewState(viewState: EvvaLioState) = with(binding!!) {
        when (viewState) {
            InitialState -> {
                shimmerLoadingView.visibility = VISIBLE
                loadingAnimation.playAnimation()
                form.visibility = GONE

                // The fetch starts from rendering InitialState, so each render of that state calls
                // launchExclusive with a new FetchPurchaseCoroutine for the same transaction id.
                viewModel.launchExclusive(FetchPurchaseCoroutine(viewModel, navArgs.transactionId))
            }

            is FailedState -> {
                // Both the loading view and the form are hidden, so the error toast is the only
                // feedback.
                shimmerLoadingView.visibility = GONE
                form.visibility = GONE

                PaymentUtils.showErrorToast(requireContext(), viewModel.analyticsManager, errorToast, 2132020011)
            }

            is EvvaLioReadyState -> {
                card.setOutline()

                val purchaseTransaction = viewState.purchaseTransaction

                // The address is written only when a station exists and both city and postcode are
                // non-null; the street address is passed as is. Otherwise the view keeps its
                // previous text.
                purchaseTransaction.pumpStation?.let {
                    if (it.city != null && it.postcode != null) {
                        address.text = getFormattedString(
                            2132018882,
                            it.city, it.address, it.postcode
                        )
                    }
                }
                // The creation date is turned into a Long before formatting; a missing date gives
                // an empty string instead of stale text.
                date.text = purchaseTransaction.createdDate?.let {
                    createDateFormat(requireContext(), 2132017852).format(it.toLong())
                } ?: ""
                fuelType.text = purchaseTransaction.productDescription
                purchaseTransaction.productCode?.let { productCode ->
                    fuelTypeIcon.setImageResource(
                        FuelIconMapper.getIconResId(
                            id = productCode,
                            brand = requireContext().getDefaultMapBrand()
                        )
                    )
                }
                // When quantity is null, the text is set to null and the view is cleared. Unit
                // price and amount below follow the same rule.
                fueledAmount.text = purchaseTransaction.quantity?.let {
                    getFormattedString(
                        2132018976,
                        PaymentUtils.formatAmount(it.toLong(), requireContext(), PaymentUtils.NumberType.Unit)
                    )
                }
                unitPrice.text = purchaseTransaction.unitPrice?.let {
                    getFormattedString(
                        2132018987,
                        PaymentUtils.formatAmount(it.toLong(), requireContext(), PaymentUtils.NumberType.UnitPrice)
                    )
                }

                // The discount row becomes visible only when a discount exists; otherwise it keeps
                // its layout visibility.
                purchaseTransaction.discount?.let { discountAmount ->
                    discount.text = getFormattedString(
                        2132018973,
                        PaymentUtils.formatAmount(discountAmount.toLong(), requireContext(), PaymentUtils.NumberType.Discount)
                    )
                    discount.visibility = VISIBLE
                    discountTitle.visibility = VISIBLE
                }

                amount.text = purchaseTransaction.amount?.let {
                    getFormattedString(
                        2132018984,
                        PaymentUtils.formatAmount(it.toLong(), requireContext(), PaymentUtils.NumberType.Currency)
                    )
                }

                // The points row is shown only when points exist. The PENDING and ERROR branches
                // below may still override it.
                purchaseTransaction.pointsEarned?.let { pointsEarnedVal ->
                    pointsEarned.text = getFormattedString(2132018980, pointsEarnedVal.toInt())
                    pointsEarned.visibility = VISIBLE
                    pointsEarnedTitle.visibility = VISIBLE
                }

                if (purchaseTransaction.isParticipatingInPWG) {
                    pwgComponents.visibility = VISIBLE

                    // The bonus label and text appear only when chanceToWin is above 1. For
                    // example, 1 leaves them hidden and 3 shows them with the formatted value.
                    purchaseTransaction.chanceToWin?.let { chanceToWin ->
                        if (chanceToWin > 1) {
                            pwgParticipationBonusLabel.visibility = VISIBLE
                            chanceToWinText.visibility = VISIBLE
                            chanceToWinText.text = getFormattedString(2132017204, requireContext(), chanceToWin)
                        }
                    }

                    // The click forwards action 2 to this fragment through
                    // FragmentActionClickListener.
                    pwgDetailsButton.bindClick(FragmentActionClickListener(this@EvvaLioDetailFragment, 2))
                }

                // COMPLETED maps to ENDED and PENDING maps to PENDING; every other status falls to
                // ERROR.
                val screenConfig = when (navArgs.paymentStatus) {
                    PaymentStatus.COMPLETED -> EvvaLioDetailScreenConfig.ENDED
                    PaymentStatus.PENDING -> EvvaLioDetailScreenConfig.PENDING
                    else -> EvvaLioDetailScreenConfig.ERROR
                }

                // The icon, title and subtitle share the config's isVisible flag. Their resources
                // are optional, and a null title or subtitle id sets the text to null.
                statusIcon.isVisible = screenConfig.isVisible
                screenConfig.iconResId?.let { iconResId ->
                    statusIcon.setImageResource(iconResId)
                }

                statusTitle.isVisible = screenConfig.isVisible
                statusTitle.text = screenConfig.titleResId?.let {
                    getLocalizedString(it, false)
                }

                statusSubtitle.isVisible = screenConfig.isVisible
                statusSubtitle.text = screenConfig.subtitleResId?.let {
                    getLocalizedString(it, false)
                }

                // A new handler is built on each ready render and is passed only to the invoice
                // delegate builder below.
                val invoiceLinkHandler = InvoiceLinkHandler(this@EvvaLioDetailFragment)

                when (screenConfig) {
                    EvvaLioDetailScreenConfig.ENDED -> {
                        headerIcon.setImageResource(2131231312)
                    }
                    // This runs after the points block above, so in the pending case it replaces
                    // any earned-points value with localized text and a start drawable and hides
                    // the title.
                    EvvaLioDetailScreenConfig.PENDING -> {
                        pointsEarnedTitle.isVisible = false
                        val pointsText = getLocalizedString(2132018995, false)
                        pointsEarned.apply {
                            text = pointsText
                            setCompoundDrawablesWithIntrinsicBounds(2131231246, 0, 0, 0)
                        }
                    }
                    // This must come after the code that filled and showed these rows, because it
                    // hides them again in the error case.
                    EvvaLioDetailScreenConfig.ERROR -> {
                        fuelType.isVisible = false
                        fuelTypeIcon.isVisible = false
                        fueledAmountTitle.isVisible = false
                        fueledAmount.isVisible = false
                        unitPriceTitle.isVisible = false
                        unitPrice.isVisible = false
                        discountTitle.isVisible = false
                        discount.isVisible = false
                        pointsEarnedTitle.isVisible = false
                        pointsEarned.isVisible = false
                    }
                }

                // A new adapter is set on every ready render. Its list holds at most one Invoice
                // wrapping the transaction's invoice, and it is empty when there is none.
                invoiceList.adapter = DelegatesAdapter<List<Invoice>>(
                    LayoutItemDelegate(2131558781, InvoiceFilter, InvoiceDelegateBuilder(invoiceLinkHandler))
                ).apply {
                    items = purchaseTransaction.invoice?.let {
                        listOf(Invoice(it))
                    } ?: emptyList()
                }

                // Loading is hidden only after every field is filled, so the form never appears
                // half populated.
                shimmerLoadingView.visibility = GONE
                loadingAnimation.pauseAnimation()

                form.visibility = VISIBLE
            }
        }.run { }
    }

    override fun onResume() {
        super.onResume()
        // The screen view is tracked on every resume, not only the first one.
        trackScreenView(ScreenName.PAP_MOBILE_PURCHASE_DETAIL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareSharedElement(view)
        setBottomBarVisible(false)

        // The open event is sent once for each creation of the view, so a recreated view sends it
        // again.
        viewModel.analyticsManager.sendEvent("pap_transaction_details_open", null)
    }
}
