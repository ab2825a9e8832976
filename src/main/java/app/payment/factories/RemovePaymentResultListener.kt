/*
 * Handles a fragment result bundle and starts view-model coroutines for the removal keys it
 * contains. REMOVE_PAYMENT_METHOD starts DisableBillingAddressCoroutine and REMOVE_BILLING_ADDRESS
 * starts FetchBillingAddressCoroutine, each given the id string from the bundle. The request key
 * p1 is not used.
 */
package app.payment.factories

import android.os.Bundle
import hu.jalbenex.core.ui.profile.paymentandbilling.DisableBillingAddressCoroutine
import hu.jalbenex.core.ui.profile.paymentandbilling.FetchBillingAddressCoroutine
import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsFragment
import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsViewModel
import mvi.launchExclusive

class RemovePaymentResultListener(private val fragment: PaymentAndBillingDetailsFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        // The two keys are checked independently. A bundle holding both launches both coroutines
        // in this order, and a bundle holding neither does nothing.
        p2.getString("REMOVE_PAYMENT_METHOD")?.let { paymentId ->
            with(fragment.viewModel as PaymentAndBillingDetailsViewModel) {
                launchExclusive(DisableBillingAddressCoroutine(this, paymentId))
            }
        }
        p2.getString("REMOVE_BILLING_ADDRESS")?.let { paymentId ->
            with(fragment.viewModel as PaymentAndBillingDetailsViewModel) {
                launchExclusive(FetchBillingAddressCoroutine(this, paymentId))
            }
        }
    }
}
