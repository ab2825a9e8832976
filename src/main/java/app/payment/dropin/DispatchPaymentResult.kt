package app.payment.dropin

import app.bundle.BasePaymentArgs
import app.model.PaymentBase
import app.remote.ServiceResult
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.dropin.DropInServiceResult
import logging.AddressLogger
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import tags.LogTags

/**
 * Sends the [ActionComponentData] back to the service and dispatches
 * the resulting [DropInServiceResult] to the Drop-in UI.
 *
 * When the payment method is to be stored and the payment carries no
 * further action, [onNoActionRequired] is called before dispatching.
 */
internal suspend fun <T : PaymentBase, P : Enum<P>, ADT : BasePaymentArgs> BaseDropInHandler<T, P, ADT>.dispatchPaymentResult(actionComponentData: ActionComponentData) {
    val code = paymentAuthorizationCode
    val response = if (code != null) {
        submitActionDetails(
            actionComponentData,
            code,
            paymentType
        )
    } else {
        null
    }
    if (response is ServiceResult.Success<*>) {
        (response.body as BaseResponse<*>?)?.let {
            val paymentResponse = it.response as PaymentsResponse? ?: return@let
            BaseDropInHandler.storeRecurringDetailIfNeeded(this, paymentResponse.payment, storePaymentMethod)
            paymentResponse.payment?.apply {
                if (storePaymentMethod && !has("action")) {
                    onNoActionRequired()
                }
            }
        }
    }
    val dropInResult = response?.let { BaseDropInHandler.mapToDropInResult(this, it) } ?: createRefusedResult(null)
    AddressLogger.log(LogTags.DEFAULT, "dispatching DropInServiceResult")
    sendResult(dropInResult)
}
