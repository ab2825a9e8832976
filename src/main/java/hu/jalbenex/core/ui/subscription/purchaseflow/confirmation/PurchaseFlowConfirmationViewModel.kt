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
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

@SuppressLint("StaticFieldLeak")
class PurchaseFlowConfirmationViewModel(
    val presenter: PaymentInteractorHolder,
    val persistentDataSource: PersistentDataSource,
    val paymentHelper: PaymentHelper,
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
    val selectedBillingAddress: BillingAddressData get() {
        return billingAddressList.firstOrNull { it.isSelected } ?: billingAddressList.firstElement()
    }

    /** The payment's arguments: the PIN authorisation key first, then the payment details the drop-in is started with. */
    var paymentArgs: Bundle?
        get() = savedArguments
        set(value) {
            savedArguments = value
        }

    /** The dialog shown when the customer's PIN is blocked. */
    val paymentFailedModal = PinBlockedModal()

    /** After a drop-in result the screen shows the loaded order again, so the drop-in is not started a second time. */
    fun resetPaymentState() {
        setState(PaymentState.Loaded)
    }

    /** The continue button: the customer's PIN is checked first; the PIN screen's result then loads the payment methods. */
    fun startPayment(subscription: SubscriptionItem) {
        launchExclusive { checkPinState() }
    }

    /** The billing address row: the screen opens the address selection. */
    fun navigateToEditBillingAddress() {
        postQueuedEvent(EditBillingAddress)
    }

    /** The blocked PIN dialog's quit button: the screen leaves the purchase flow. */
    fun quitFueling() {
        postQueuedEvent(QuitPurchase)
    }

    object EditBillingAddress : UIEvent
    object QuitPurchase : UIEvent

    class PinBlockedModal {
        fun showPinBlockedModal(
            isPostPayment: Boolean,
            context: Context,
            getText: (Int, Boolean) -> CharSequence?,
            onNeutralButtonClick: () -> Unit,
            onPositiveButtonClicked: () -> Unit
        ) = PaymentFailedDialogHelper.showAlertDialog(
            isPostPayment,
            context,
            { resId, optional -> getText(resId, optional) ?: "" },
            onNeutralButtonClick,
            onPositiveButtonClicked
        )
    }
}
