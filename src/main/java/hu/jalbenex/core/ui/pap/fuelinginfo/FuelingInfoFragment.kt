/*
 * onAttach injects the payment repository. onViewCreated then reads the navigation arguments once,
 * fills in the title and amount, wires the toolbar icons and starts pollFueling in the view's
 * lifecycle scope. The loop asks for the transaction state on a fixed interval and stores each
 * answer in fuelingState. fuelingState is the only state the loop shares with quitFueling, which
 * uses it to choose between the quit dialog and the can't-quit dialog. Polling ends when a final
 * state leads to navigation or when the view is destroyed; a failed request only leads to the next
 * try.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ext.getCoreApplication
import app.ext.navigateSafe
import app.fueling.FuelingInfoTimeoutNavAction
import app.remote.PaymentRepository
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.payment.FuelTransactionState
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingErrorType
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoErrorScreenConfig
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoTimeOutData
import hu.jalbenex.core.ui.pap.summary.SummaryData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import app.ui.binding.FragmentFuelingInfoBinding
import base.BaseBindingFragment
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.domain.model.pap.fuelinginfo.FuelingInfoData
import hu.jalbenex.core.domain.model.pap.fuelingoverview.PostPaymentFuelingOverviewData
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.FuelingInfoAssistanceScreenConfig
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingScreenConfig
import hu.jalbenex.core.util.PaymentUtils

// The fueling in progress: which pump of which station, and for what amount. The back end is asked how far the
// fueling got until it ends: a completed one leads to its summary, one that ended otherwise to the error page.
// Its close gives up a pump only reserved (the fueling is deleted); a fueling under way can't be quit. Its help
// opens the assistance dialog.
class FuelingInfoFragment : BaseBindingFragment<FragmentFuelingInfoBinding>(FuelingInfoBindingFunction()) {

    /**
     * This is the last state the back end reported, and it stays null until the first successful
     * poll. It is sent along with each following request and read by quitFueling, where both null
     * and INITIALIZED still allow quitting.
     */
    private var fuelingState: FuelTransactionState? = null

    /**
     * Assigned by the injection in onAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentRepository: PaymentRepository

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the repository is assigned by the time the
        // fragment counts as attached.
        getCoreApplication().inject(this)
        super.onAttach(context)
    }

    /**
     * Read again from the argument bundle and cast on every access. A missing entry or one of
     * another type makes the cast throw.
     */
    val fuelingInfoData: FuelingInfoData
        get() = FuelingInfoFragmentSpecialInlinedNavArgsClosure(this).invoke().getSerializable("fuelingInfoData") as FuelingInfoData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_fueling_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        val data = fuelingInfoData
        // The title shows the pump number only when the data carries a payment bundle. Otherwise
        // the layout's own title text stays.
        data.paymentBundle?.let { bundle ->
            binding.fuelingInfoTitle.text = getString(R.string.fueling_info_pump_number, bundle.pump.pumpNumber)
        }
        val amount = data.fuelingAmount
        // A null amount hides the view and leaves its text unset. Any other amount is shown
        // formatted as currency.
        binding.fuelingAmountView.isVisible = amount != null
        if (amount != null) {
            binding.fuelingAmountView.text =
                PaymentUtils.formatPrice(amount, requireContext(), PaymentUtils.NumberType.Currency)
        }
        binding.fuelingInfoToolbar.setRightIcon(R.drawable.ic_close) { quitFueling(data) }
        binding.fuelingInfoToolbar.setLeftIcon(R.drawable.ic_help_circle) {
            findNavController().navigateSafe(R.id.fuelingInfoAssistanceDialog, bundleOf("screenConfig" to FuelingInfoAssistanceScreenConfig.DEFAULT), null, null)
        }
        // Because polling is bound to the view's lifecycle scope, it is cancelled with the view.
        // If the view is recreated, polling starts again, and fuelingState is kept because it
        // lives on the fragment.
        viewLifecycleOwner.lifecycleScope.launch { pollFueling(data) }
    }

    private fun quitFueling(data: FuelingInfoData) {
        // Any known state other than INITIALIZED blocks quitting. Null (no poll has succeeded yet)
        // and INITIALIZED both open the quit dialog.
        if (fuelingState != null && fuelingState != FuelTransactionState.INITIALIZED) {
            return findNavController().navigateSafe(R.id.cantQuitFuelingDialog, null, null, null)
        }
        // The quit dialog always gets the BEFORE_PAYMENT config, together with the transaction,
        // the amount and the station and pump when a payment bundle exists.
        findNavController().navigateSafe(
            R.id.quitFuelingDialog,
            bundleOf(
                "data" to QuitFuelingDialogData(
                    QuitFuelingScreenConfig.BEFORE_PAYMENT, data.transactionId, data.fuelingAmount, AuthenticationSource.PAYMENT_FLOW,
                    previousScreenName = ScreenName.PAP_FUELING_INFO, stationId = data.paymentBundle?.stationId, pumpNumber = data.paymentBundle?.pump?.pumpNumber
                )
            ),
            null,
            null
        )
    }

    private suspend fun pollFueling(data: FuelingInfoData) {
        while (true) {
            // The previous state is sent with each request. The network call runs on the IO
            // dispatcher while the loop itself stays in the lifecycle scope.
            val response = withContext(IoDispatcher) { paymentRepository.getFuelTransactionState(data.transactionId, fuelingState) }
            // A failed call leaves fuelingState unchanged and falls through to the delay, so
            // errors never end the loop by themselves.
            if (response is ServiceResult.Success) {
                val state = response.body.fuelTransactionState
                // The state is stored before the when, so quitFueling sees the newest state while
                // polling goes on.
                fuelingState = state
                // Only COMPLETE, CANCELLED, ABORTED and ERROR end polling. Every other state waits
                // for the next round.
                when (state) {
                    // A post-paid fueling is paid on its overview, with the PIN it was started with
                    FuelTransactionState.COMPLETE -> return if (data.isPostPayment) findNavController().navigateSafe(
                        R.id.postPaymentFuelingOverviewFragment,
                        bundleOf("postPaymentFuelingOverviewData" to PostPaymentFuelingOverviewData(data.transactionId, data.hashedPin, data.paymentBundle)),
                        null,
                        null
                    ) else findNavController().navigateSafe(
                        R.id.papSummaryFragment,
                        bundleOf("data" to SummaryData(data.transactionId, data.isPostPayment, false, data.paymentBundle?.stationId, data.paymentBundle?.pump?.pumpNumber)),
                        null,
                        null
                    )
                    // All three states use the cancelled screen config, or its post-payment
                    // variant. Only the error type tells them apart: CANCELLED gives
                    // FuelingErrorType.CANCELLED, while ABORTED and ERROR both give ABORTED.
                    FuelTransactionState.CANCELLED, FuelTransactionState.ABORTED, FuelTransactionState.ERROR -> return findNavController().navigateSafe(
                        FuelingInfoTimeoutNavAction(
                            FuelingInfoTimeOutData(
                                state.name,
                                data.fuelingAmount,
                                if (data.isPostPayment) FuelingInfoErrorScreenConfig.CANCELLED_POST_PAYMENT else FuelingInfoErrorScreenConfig.CANCELLED,
                                false,
                                if (state == FuelTransactionState.CANCELLED) FuelingErrorType.CANCELLED else FuelingErrorType.ABORTED,
                                data.paymentBundle?.stationId,
                                data.paymentBundle?.pump?.pumpNumber
                            )
                        )
                    )
                    else -> Unit
                }
            }
            // The wait starts after each answer arrives, so one cycle is the request time plus
            // 3000 ms. The delay is also where cancellation of the scope stops the loop.
            delay(POLL_INTERVAL_MILLIS)
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen view is reported on every resume, not only the first time the screen is
        // shown.
        trackScreenView(ScreenName.PAP_FUELING_INFO)
    }

    companion object {
        /**
         * Milliseconds between the end of one state request and the start of the next.
         */
        private const val POLL_INTERVAL_MILLIS = 3000L
    }
}
