/*
 * Handles the add-payment-method tap. If the hosting MainActivity reports maintenance, it
 * navigates to the maintenance screen and stops. Otherwise, once payment methods are loaded, it
 * starts the PIN check coroutine on the view model through launchExclusive.
 */
package app.payment.factories

import androidx.navigation.fragment.findNavController
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.ui.profile.paymentandbilling.CheckPinCoroutine
import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsFragment
import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsViewModel
import mvi.launchExclusive
import app.ui.nav.NavigationActions

class AddPaymentMethodClickHandler(private val fragment: PaymentAndBillingDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        // The safe cast yields null when the activity is missing or not a MainActivity. The null
        // then fails the == true check below, so the flow continues as if not in maintenance.
        val maintenanceConfigManager = (fragment.activity as? MainActivity)?.maintenanceConfigManager
        val maintenanceInfo = maintenanceConfigManager?.getMaintenanceInfo()
        if (maintenanceInfo?.isMaintenance == true) {
            NavigationActions.navigateTo(R.id.action_paymentAndBillingDetails_to_maintenance, fragment.findNavController(), null)
            return
        }
        // Before payment methods are loaded the tap does nothing.
        if (fragment.paymentMethodsResponse?.paymentMethods != null) {
            with(fragment.viewModel as PaymentAndBillingDetailsViewModel) {
                launchExclusive(CheckPinCoroutine(this))
            }
        }
    }
}
