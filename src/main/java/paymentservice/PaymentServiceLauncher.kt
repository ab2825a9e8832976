package paymentservice

import android.content.Context
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInService

// Starts the drop-in with the customer's payment methods; the given service makes the payment.
object PaymentServiceLauncher {
    fun startPaymentService(
        context: Context,
        stateDelegate: DropIn.DropInLauncher,
        paymentMethodsApiResponse: PaymentMethodsApiResponse,
        paymentRequest: Any?,
        serviceClass: Class<out DropInService>,
    ) = DropIn.startPayment(context, stateDelegate, paymentMethodsApiResponse, paymentRequest, serviceClass)
}
