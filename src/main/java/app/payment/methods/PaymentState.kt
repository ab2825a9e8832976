package app.payment.methods

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentMethodsApiResponse

sealed class PaymentState {

    object Loading : PaymentState()

    object Loaded : PaymentState()

    // The payment methods and the amount to pay are known: the drop-in can be started
    open class Ready(val paymentMethods: PaymentMethodsApiResponse, val amount: Amount) : PaymentState()

    class PaymentMethodDataReady(paymentMethods: PaymentMethodsApiResponse, amount: Amount) : Ready(paymentMethods, amount)

    companion object {
        // A payment screen opens on its order
        val Initial: PaymentState get() = Loaded
    }
}
