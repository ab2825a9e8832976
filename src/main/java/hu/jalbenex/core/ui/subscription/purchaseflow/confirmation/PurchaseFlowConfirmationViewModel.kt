package hu.jalbenex.core.ui.subscription.purchaseflow.confirmation

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import pap.payment.PaymentFailedDialogHelper
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.util.PaymentHelper
import mvi.BaseViewModel
import mvi.UIEvent
import app.payment.methods.PaymentInteractorHolder
import app.payment.methods.PaymentState
import pin.state.PaymentPinChecker
import app.data.PersistentDataSource
import util.firstElement

@SuppressLint("StaticFieldLeak")
class PurchaseFlowConfirmationViewModel(
    val presenter: PaymentInteractorHolder,
    val persistentDataSource: PersistentDataSource,
    private val paymentHelper: PaymentHelper,
    val checkPinHelper: PaymentPinChecker,
    val context: Context,
) : BaseViewModel<PaymentState>(PaymentState.Initial) {

    private val postQueuedEventHandler = PaymentFailedDialogHelper(
        onStateChanged = ::postQueuedEvent
    )

    internal var savedArguments: Bundle? = null
    internal object PaymentMethodsFailed : UIEvent
    internal data class OnHasPinResult(val hasPinResponse: HasPinResponse) : UIEvent
    internal lateinit var billingAddressList: List<BillingAddressData>
    fun getSelectedBillingAddress(): BillingAddressData {
        return billingAddressList.firstOrNull { it.isSelected } ?: billingAddressList.firstElement()
    }
}
