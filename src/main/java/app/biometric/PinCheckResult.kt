package app.biometric

import android.content.Context
import hu.jalbenex.core.data.network.model.payment.CheckPinResponse
import pap.payment.PaymentFailedDialogHelper
import pin.state.EnterPin

// The pin input state that follows a refused pin check: warnings for the last attempts, or a blocked pin.
fun PaymentFailedDialogHelper.checkPinResult(
    response: CheckPinResponse,
    isPostPayment: Boolean,
    isPreauthorization: Boolean,
    isSubscription: Boolean
): EnterPin = b(response, isPostPayment, isPreauthorization, isSubscription)

// The payment-failed dialog of the pin screens: the neutral button retries, the positive one goes on.
fun PaymentFailedDialogHelper.showDialog(
    isPostPayment: Boolean,
    context: Context,
    getText: (Int, Boolean) -> String?,
    onNeutralButtonClick: () -> Unit,
    onPositiveButtonClicked: () -> Unit
) = PaymentFailedDialogHelper.showAlertDialog(
    isPostPayment,
    context,
    { id, optional -> getText(id, optional).orEmpty() },
    onNeutralButtonClick,
    onPositiveButtonClicked
)
