/*
 * Given an authorization code from a card-saving step, builds the save-card arguments and creates
 * a SAVE_CARD payment request through the view model's PaymentHelper. It then trims the fragment's
 * cached payment methods response in place and starts SaveCardPaymentService with that response.
 * The new card is marked as default only when no stored payment methods exist yet.
 */
package app.payment.factories

import app.ext.filterOutPayWithGoogle
import hu.jalbenex.core.R
import hu.jalbenex.core.payment.service.SaveCardPaymentService
import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsFragment
import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsViewModel
import hu.jalbenex.core.util.PaymentHelper
import hu.jalbenex.core.util.analytics.event.payment.PapCreditCardAddedEvent
import app.bundle.GenericPaymentArgs
import paymentservice.PaymentServiceLauncher

class SaveCardResultHandler(private val fragment: PaymentAndBillingDetailsFragment) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val pm = fragment.paymentMethodsResponse
        // This is true when the response is null, its stored list is null, or the list is empty.
        // For example, no stored cards gives true and one stored card gives false.
        val shouldSetAsDefault = pm?.storedPaymentMethods.isNullOrEmpty()

        // Build Bundle for payment service
        val bundle = GenericPaymentArgs.GenericPaymentBuilder(
            fragment.requireContext(),
            R.string.pap_card_saving,
            PaymentHelper.TypeOfPayment.FUELING
        )
            .setPaymentType(SaveCardPaymentService.SaveCardPaymentType.CARD_REGISTRATION)
            .setPaymentAuthorizationCode(p1)
            .setSetCardAsDefault(shouldSetAsDefault)
            .setCardSavedLocation(PapCreditCardAddedEvent.Location.profile)
            .build()

        val paymentHelper = (fragment.viewModel as PaymentAndBillingDetailsViewModel).paymentHelper
        // The config is read from the same helper and passed back in, so the request always uses
        // the helper's current config.
        val paymentConfig = paymentHelper.getPaymentConfig()
        val paymentRequest = paymentHelper.createPaymentRequest(
            paymentConfig = paymentConfig,
            isPreAuthRequest = false,
            withQuantity = false,
            withVehicle = true,
            bundle = bundle,
            typeOfPayment = PaymentHelper.TypeOfPayment.SAVE_CARD
        )
        // This mutates the fragment's own response object, so later reads of
        // fragment.paymentMethodsResponse also see the stored list emptied.
        fragment.paymentMethodsResponse?.storedPaymentMethods = emptyList()

        fragment.paymentMethodsResponse?.let {
            // The methods list is replaced with the result of filterOutPayWithGoogle before the
            // service starts, so the service receives the reduced list.
            it.paymentMethods = it.paymentMethods.filterOutPayWithGoogle()
        }
        // When the response is null no service is started, although the bundle and request above
        // have already been built.
        fragment.paymentMethodsResponse?.let {
            PaymentServiceLauncher.startPaymentService(
                context = fragment.requireContext(),
                stateDelegate = fragment.stateDelegate,
                paymentMethodsApiResponse = it,
                paymentRequest = paymentRequest,
                serviceClass = SaveCardPaymentService::class.java
            )
        }
    }
}
