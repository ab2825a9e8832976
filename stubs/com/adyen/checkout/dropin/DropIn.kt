// Stand-in for Adyen Checkout Drop-in's DropIn (com.adyen.checkout:drop-in), not served by Maven Central here.
// It has no payment UI: starting a payment reports it cancelled by the user, so no payment is ever made through it.
package com.adyen.checkout.dropin

import android.content.Context
import com.adyen.checkout.components.core.PaymentMethodsApiResponse

object DropIn {

    // What registerForDropInResult returns: the screen's callback, used when a payment is started with it.
    class DropInLauncher internal constructor(internal val callback: DropInCallback)

    private var activeCallback: DropInCallback? = null

    @JvmStatic
    fun registerForDropInResult(caller: Any, callback: DropInCallback): DropInLauncher = DropInLauncher(callback)

    @JvmStatic
    fun startPayment(
        context: Context,
        dropInLauncher: DropInLauncher,
        paymentMethodsApiResponse: PaymentMethodsApiResponse,
        checkoutConfiguration: Any?,
        serviceClass: Class<out DropInService>,
    ) {
        activeCallback = dropInLauncher.callback
        deliver(DropInResult.CancelledByUser())
    }

    internal fun deliver(result: DropInResult) {
        activeCallback?.onDropInResult(result)
    }
}
