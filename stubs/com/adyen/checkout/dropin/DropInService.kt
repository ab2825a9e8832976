// Stand-in for Adyen Checkout Drop-in's DropInService (com.adyen.checkout:drop-in), not served by Maven Central here.
// The stand-in has no Drop-in UI: a result the service sends goes straight to the screen that started the payment.
package com.adyen.checkout.dropin

import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import state.PaymentComponentState
import kotlin.coroutines.CoroutineContext

abstract class DropInService : Service(), CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    // The additional data the screen put into the drop-in configuration (here: the payment arguments).
    var additionalData: Bundle? = null

    override fun onBind(intent: Intent?): IBinder? = null

    // The payment form the shopper submitted in the drop-in; the app's service makes the payment with it.
    open fun onSubmit(state: PaymentComponentState) = Unit

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    // Attaches the service to the app's process, as Android does before it creates the service.
    internal fun attachTo(application: Application) = attach(application, null, javaClass.name, null, application, null)

    fun sendResult(result: DropInServiceResult) {
        DropIn.deliver(
            when (result) {
                is DropInServiceResult.Finished -> DropInResult.Finished(result.result)
                is DropInServiceResult.Error -> DropInResult.Error(result.reason)
                // Further actions (3-D Secure, redirects) need the Drop-in UI, which the stand-in has not.
                is DropInServiceResult.Action -> DropInResult.Error("Action not supported: ${result.action.type}")
            }
        )
        // The drop-in closes once its payment has a result, and its service with it
        onDestroy()
    }
}
