// Stand-in for Adyen Checkout Drop-in's DropIn (com.adyen.checkout:drop-in), not served by Maven Central here.
// It has no payment UI: a started payment waits for the shopper, whose side only a test's own call plays (submit).
package com.adyen.checkout.dropin

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import state.PaymentComponentState

object DropIn {

    // What registerForDropInResult returns: the screen's callback, used when a payment is started with it.
    class DropInLauncher internal constructor(internal val callback: DropInCallback)

    private class PendingPayment(val context: Context, val serviceClass: Class<out DropInService>, val configuration: Bundle?)

    private var activeCallback: DropInCallback? = null

    private var pendingPayment: PendingPayment? = null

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
        pendingPayment = PendingPayment(context.applicationContext, serviceClass, checkoutConfiguration as? Bundle)
    }

    // The shopper submits the form of the started payment: the payment's service is created in the app's process
    // with the configuration's additional data and makes the payment; its result goes back to the screen.
    @JvmStatic
    fun submit(data: PaymentComponentData<*>) {
        val payment = pendingPayment ?: return
        pendingPayment = null
        // The drop-in pays the amount it was started with
        val amount = payment.configuration?.takeIf { it.containsKey("KEY_AMOUNT_VALUE") }
        if (data.amount == null && amount != null) data.amount = Amount(amount.getString("KEY_AMOUNT_CURRENCY"), amount.getLong("KEY_AMOUNT_VALUE"))
        val service = payment.serviceClass.getDeclaredConstructor().newInstance()
        service.attachTo(payment.context as Application)
        service.additionalData = payment.configuration
        service.onCreate()
        service.onSubmit(PaymentComponentState(data, isInputValid = true, isReady = true))
    }

    internal fun deliver(result: DropInResult) {
        activeCallback?.onDropInResult(result)
    }
}
