/*
 * Shows the outcome of a pay-at-pump fueling transaction by polling it through the presenter and
 * then filling a summary card. Rendering is driven by renderState. IdleState starts polling with
 * the transaction id from the navigation arguments, PollingStartedState shows a shimmer loader,
 * and DataReadyState hands the transaction to displayData. One-off events arrive through
 * handleEvent and either open an error or timeout screen, restart polling, or switch the screen to
 * its in-progress look. The postPayment flag in the arguments chooses between the pre-payment and
 * post-payment error screens and is also passed to analytics.
 */
package hu.jalbenex.core.ui.pap.summary

import app.analytics.pap.PapFuelingSummaryEvent as SummaryViewEvent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import clicks.bind
import databinding.LayoutSummaryFragmentBinding
import app.di.FuelIconMapper
import app.ext.getDefaultMapBrand
import app.ext.getFormattedString
import app.ext.getLocalizedString
import app.ext.highlightText
import app.ext.navigateSafe
import app.ext.setBottomBarVisible
import app.ext.strikeThrough
import app.ext.trackScreenView
import app.fueling.DataReadyState
import app.fueling.FuelingInfoTimeoutNavAction
import app.fueling.IdleState
import app.fueling.PapPollingErrorNavAction
import app.fueling.PollingStartedState
import app.fueling.SummaryActionClickListener
import fueling.SummaryCloseClickListener
import app.fueling.SummaryDetailsToggleListener
import app.fueling.SummaryFragmentArgs
import app.fueling.SummaryPresenter
import app.fueling.SummaryState
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction
import hu.jalbenex.core.ui.pap.error.PapPollingErrorScreenConfig
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoErrorScreenConfig
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoTimeOutData
import hu.jalbenex.core.util.PaymentUtils
import hu.jalbenex.core.util.PaymentUtils.NumberType
import kotlin.math.round
import mvi.UiEvent
import mvi.Variant
import mvi.viewModel
import pap.payment.SummaryPollingHelper

class SummaryFragment :
    BaseFragment<LayoutSummaryFragmentBinding, SummaryState, SummaryPresenter>(LayoutSummaryFragmentBinding::bind) {
 /**
  * Every handler reads args.data, so the fragment must be opened with SummaryFragmentArgs that
  * carry the transaction id, station, pump and payment mode.
  */
 private val args: SummaryFragmentArgs by navArgs()

    // The screen's view model, which polls the transaction
    val presenter: SummaryPresenter
        get() = viewModel

    override val layoutId: Int get() = R.layout.layout_summary_fragment

    /**
     * A PollingKey event leaves for the polling error screen. An ErrorKey event restarts polling
     * for the same transaction id. An aborted transaction opens the timeout screen, and a received
     * transaction switches to the ongoing look. Any other event falls through to the base class.
     */
    override fun handleEvent(event: UiEvent) {
        when (event) {
            is SummaryPresenter.PollingKey -> {
                // The error screen config depends only on postPayment: true gives PostPayment and
                // false gives PrePayment.
                findNavController().navigateSafe(
                    PapPollingErrorNavAction(
                        if (args.data.postPayment) PapPollingErrorScreenConfig.PostPayment
                        else PapPollingErrorScreenConfig.PrePayment
                    ),
                    null
                )
            }

            is SummaryPresenter.ErrorKey -> presenter.startPolling(args.data.transactionId)
            is SummaryPollingHelper.AbortedTransactionError -> onAbortedTransactionError(event)
            is SummaryPollingHelper.TransactionReceived -> onOngoingTransaction()
            else -> super.handleEvent(event)
        }
    }

    /**
     * Builds the timeout screen data from the fixed reason "aborted" and the preauthorized amount
     * carried by the event. It adds the cancelled config that matches postPayment, plus origin,
     * error type, station and pump taken unchanged from the arguments.
     */
    private fun onAbortedTransactionError(event: SummaryPollingHelper.AbortedTransactionError) {
        val action = FuelingInfoTimeoutNavAction(
            FuelingInfoTimeOutData(
                "aborted",
                event.preauthorizedAmount,
                if (args.data.postPayment)
                    FuelingInfoErrorScreenConfig.CANCELLED_POST_PAYMENT
                else
                    FuelingInfoErrorScreenConfig.CANCELLED,
                args.data.fromOngoingTransaction,
                args.data.errorType,
                args.data.stationId,
                args.data.pumpNumber
            )
        )
        // The nav options argument is null, so the destination's defaults apply.
        findNavController().navigateSafe(action, null)
    }

    /**
     * Switches the header to the success icon and the pre-gas-station title while the transaction
     * is still running. It then binds the close button to SummaryCloseClickListener; onViewCreated
     * first bound it to SummaryActionClickListener.
     */
    private fun onOngoingTransaction() {
        binding.icon.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_payment_success)
        )
        binding.title.setText(this.getLocalizedString(R.string.pap_tank_payment_summary_pulling_pre_gas_station, false))
        binding.subtitle.isVisible = true
        binding.closeButton.bind(SummaryCloseClickListener(this, 0))
    }

    override fun createViewModel(): SummaryPresenter {
        return viewModel<SummaryPresenter>(Variant.Default)
    }

    override fun renderState(state: SummaryState) {
        when (state) {
            // Each time IdleState is rendered, startPolling is called again with the argument's
            // transaction id.
            IdleState -> presenter.startPolling(args.data.transactionId)
            PollingStartedState -> binding.shimmerLoadingView.isVisible = true
            is DataReadyState -> {
                displayData(state.data)
            }
        }
    }

    /**
     * Fills the card from one transaction. Nullable numeric fields are formatted as 0 when absent,
     * but their rows are hidden, so the zero text is never shown.
     */
    private fun displayData(data: FuelingTransaction) {
        presenter.tryLoadBanner(data.advertisementPictureURL)
        // isInvisible keeps the shimmer's layout space while hiding it, unlike GONE.
        binding.shimmerLoadingView.isInvisible = true
        binding.icon.isVisible = true
        binding.title.isVisible = true
        binding.subtitle.isVisible = true
        binding.card.isVisible = true
        binding.invoiceInformation.isVisible = true
        binding.closeButton.isVisible = true
        // The fuel icon and label appear only when both product type and description exist. The
        // icon is picked for the device's default map brand.
        if (data.productType != null && data.productDescription != null) {
            val iconRes = FuelIconMapper.getIconResId(data.productType, requireContext().getDefaultMapBrand())
            binding.fuelTypeIcon.setImageResource(iconRes)
            binding.fuelType.text = data.productDescription
        } else {
            binding.fuelTypeIcon.isVisible = false
            binding.fuelType.isVisible = false
        }

        // The preauthorized row is shown with strike-through only when a reserved amount exists
        // and differs from the charged amount. For example, reserved 20000 and charged 15000 shows
        // both values and the info bubble. If the two are equal or nothing was reserved, these
        // views are left as they were.
        if (data.reservedAmount != null && data.amount != data.reservedAmount) {
            binding.subtitle.text = this.getLocalizedString(
                R.string.pap_summary_postpayment_title_differentamount,
                false
            )
            binding.preauthorizedTitle.isVisible = true
            binding.preauthorizedAmount.isVisible = true
            binding.preauthorizedAmount.strikeThrough()
            binding.infoBubble.isVisible = true
        }
        binding.amount.text = this.getFormattedString(
            R.string.pap_summary_postpayment_payedamount,
            PaymentUtils.formatNumber(data.amount ?: 0L, requireContext(), NumberType.Currency)
        )
        binding.preauthorizedAmount.text = this.getFormattedString(
            R.string.pap_summary_postpayment_preauthorizedamount,
            PaymentUtils.formatNumber(
                data.reservedAmount ?: 0L, requireContext(),
                NumberType.Currency
            )
        )
        // Each optional row, here unit price, hides its title and value together with GONE. The
        // same applies to quantity and discount below.
        binding.unitPriceTitle.visibility = if (data.unitPrice != null) View.VISIBLE else View.GONE
        binding.unitPrice.visibility = if (data.unitPrice != null) View.VISIBLE else View.GONE
        binding.unitPrice.text = this.getFormattedString(
            R.string.pap_summary_postpayment_unitprice,
            PaymentUtils.formatNumber(data.unitPrice ?: 0L, requireContext(), NumberType.UnitPrice)
        )
        binding.fueledAmountTitle.visibility =
            if (data.quantity != null) View.VISIBLE else View.GONE
        binding.fueledAmount.visibility = if (data.quantity != null) View.VISIBLE else View.GONE
        binding.fueledAmount.text = this.getFormattedString(
            R.string.pap_summary_postpayment_fueledamount,
            PaymentUtils.formatNumber(data.quantity ?: 0L, requireContext(), NumberType.Unit)
        )
        binding.discountTitle.visibility = if (data.discount != null) View.VISIBLE else View.GONE
        binding.discount.visibility = if (data.discount != null) View.VISIBLE else View.GONE
        binding.discount.text = this.getFormattedString(
            R.string.pap_summary_postpayment_discount,
            PaymentUtils.formatNumber(data.discount ?: 0L, requireContext(), NumberType.Discount)
        )

        // Points are shown as an int with toInt, which truncates. The "+N" part of the text is
        // highlighted in green, so the highlight string must match the formatted resource text.
        if (data.earnedPoints != null) {
            binding.earnedPoints.text =
                this.getFormattedString(R.string.pap_summary_loyalty_points, data.earnedPoints.toInt())
            binding.earnedPoints.highlightText(
                "+" + data.earnedPoints.toInt(),
                true,
                R.color.green_500
            )
            binding.earnedPoints.isVisible = true
        }
        // The details toggle is hidden only when unit price, quantity and discount are all
        // missing, because there would be nothing to expand.
        binding.showDetailsButton.visibility =
            if (data.unitPrice == null && data.quantity == null && data.discount == null) View.GONE else View.VISIBLE
        // Amounts are divided by 100 and rounded before logging. For example, 12345 becomes
        // 123.45, which rounds to 123.0, and a null amount logs 0.
        presenter.tryToLogAnalytic(
            round((data.amount ?: 0L) / 100.0f),
            round((data.reservedAmount ?: 0L) / 100.0f),
            args.data.postPayment
        )
        binding.closeButton.bind(SummaryCloseClickListener(this, 0))
    }

    /**
     * Sets the details button label from a string resource and puts iconId as its end compound
     * drawable, with 0 leaving the other sides empty.
     */
    fun setTitleAndIcon(titleId: Int, iconId: Int) {
        binding.showDetailsButton.text = this.getLocalizedString(titleId, false)
        binding.showDetailsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconId, 0)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only on first creation, so returning to the screen logs
        // another view.
        this.trackScreenView(ScreenName.PAP_SUMMARY)
    }

    /**
     * Hides the bottom bar and sends the summary view event with station and pump. It then binds
     * the details toggle and the close button before any state is rendered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        val summaryViewEvent = SummaryViewEvent(
            args.data.stationId,
            args.data.pumpNumber
        )
        presenter.track(summaryViewEvent)
        binding.showDetailsButton.bind(SummaryDetailsToggleListener(this))
        binding.closeButton.bind(SummaryActionClickListener(this, 0))
    }
}
