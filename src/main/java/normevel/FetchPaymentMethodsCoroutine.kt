/*
 * Requests payment methods from the payment interactor for the current amount, locale tag and
 * country code, and returns the interactor's ServiceResult as it comes.
 */
package normevel

import app.remote.ServiceResult
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import kotlinx.coroutines.CoroutineScope

internal class FetchPaymentMethodsCoroutine(
    private val dependencies: PaymentDependencies,
) {

    /**
     * Must be called from a coroutine; the only suspending step is getPaymentMethods.
     */
    suspend operator fun invoke(
        coroutineScope: CoroutineScope,
    ): ServiceResult<PaymentMethodsApiResponse> {

        // The amount is read from the shared PaymentHelper at call time, so the request reflects
        // whatever amount it holds then.
        val amount = dependencies.paymentHelper.getAmount()
        val locale = dependencies.languageManager.getLocaleTag()
        val returnUrl = dependencies.context.resources.getString(R.string.return_url)

        val paymentMethodsRequest = PaymentMethodsRequest(
            amount = amount,
            shopperLocale = locale,
            countryCode = dependencies.languageManager.getCountryCode(),
        )

        return dependencies.paymentInteractor.getPaymentMethods(paymentMethodsRequest)
    }
}
