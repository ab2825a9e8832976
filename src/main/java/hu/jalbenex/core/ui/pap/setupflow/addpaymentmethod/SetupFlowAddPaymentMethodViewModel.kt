/*
 * Holds the add-payment-method screen's collaborators, starting in the Idle state, and defines the
 * two events that fetchOngoingTransaction emits: one carrying the ongoing fueling transaction and
 * one for when the lookup did not succeed.
 */
package hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod

import app.analytics2.HitBoxTracker
import android.annotation.SuppressLint
import android.content.Context
import factories.SetupFlowAddPaymentMethodPresenter
import factories.SetupFlowAddPaymentMethodState
import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper
import hu.jalbenex.core.util.PaymentHelper
import mvi.BaseViewModel
import mvi.UiEvent

@SuppressLint("StaticFieldLeak")
class SetupFlowAddPaymentMethodViewModel(
    context: Context,
    val paymentHelper: PaymentHelper,
    val setupFlowHelper: SetupFlowHelper,
    val setupFlowAddPaymentMethodPresenter: SetupFlowAddPaymentMethodPresenter,
    val analyticsManager: HitBoxTracker,
) : BaseViewModel<SetupFlowAddPaymentMethodState>(SetupFlowAddPaymentMethodState.Idle) {

    data class OngoingTransactionReady(val ongoingTransaction: FuelingTransaction?) : UiEvent
    /**
     * A singleton with no payload, so the fragment matches it by type alone.
     */
    object NoOngoingTransaction : UiEvent
}
