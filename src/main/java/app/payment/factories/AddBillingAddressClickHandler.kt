/*
 * Starts adding a billing address from the profile payment screen. It copies the view model's full
 * name and email into a fresh BillingAddressData. Only when both values are non-blank does it
 * navigate to the create-or-edit billing address destination with an ADD action and the PROFILE
 * source. Otherwise it shows an error toast and does not navigate.
 */
package app.payment.factories

import androidx.navigation.fragment.findNavController
import app.ext.navigateSafe
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.billingaddress.AddBillingAddressSource
import hu.jalbenex.core.domain.model.pap.billingaddress.BillingAddressAction
import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsFragment
import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsViewModel

/**
 * Implementing Function0 lets an instance be passed wherever a no-argument click callback is
 * expected.
 */
class AddBillingAddressClickHandler(private val fragment: PaymentAndBillingDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        (fragment.viewModel as PaymentAndBillingDetailsViewModel)
            .let {
                val billingAddressData = BillingAddressData().apply {
                    fullName = it.fullName
                    email = it.email
                }
                // The check reads back the copied values, so it tests exactly what will be sent.
                // Null and whitespace-only strings such as "  " both fail isNullOrBlank.
                val fullName = billingAddressData.fullName
                val email = billingAddressData.email
                if (!fullName.isNullOrBlank() && !email.isNullOrBlank()) {
                    fragment.findNavController().navigateSafe(
                        CreateOrEditBillingAddressAction(
                            action = BillingAddressAction.ADD,
                            hasBillingAddressSaved = fragment.hasBillingAddresses,
                            source = AddBillingAddressSource.PROFILE,
                            billingAddressData = billingAddressData
                        ),
                        null
                    )
                } else {
                    fragment.showErrorToast(R.string.fuelingpaymentservice_recaptchaverification_failed, null, null)
                }
            }
    }
}
