package app.subscription

import app.common.BillingAddressData
import app.remote.ServiceResult
import app.remote.StoredPaymentMethodParceler
import app.remote.StringOrBuilder
import app.remote.StringOrBuilderMapper
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

class LoadBillingDataAction(
    private val owner: EditSubscriptionPresenter,
    private val billingName: String,
    private val billingCountry: String
) {
    suspend operator fun CoroutineScope.invoke(): PaymentAndBillingDataForSubscription {
        val storedPaymentMethodsDeferred = async {
            val request = PaymentMethodsRequest(
                amount = owner.paymentHelper.getAmount(),
                countryCode = owner.languageManager.getCountryCode(),
                recurringProcessingModel = owner.context.resources.getString(2132018672),
            )
            withContext(IoDispatcher) {
                owner.paymentInteractor.getPaymentMethods(request)
            }
        }

        val billingAddressDeferred = async {
            withContext(IoDispatcher) {
                owner.subscriptionInteractor.getBillingAddress()
            }
        }

        val storedPaymentMethods = storedPaymentMethodsDeferred.await()
        val billingAddressResponse = billingAddressDeferred.await()

        if (billingAddressResponse is ServiceResult.Success<*>) {
            (billingAddressResponse.data as BillingAddressResponse)
                .updatePersonalInformation(owner.persistentDataSource.getUserProfile(), owner.context)
        }

        return PaymentAndBillingDataForSubscription(
            paymentMethodsResponse = storedPaymentMethods.map(StoredPaymentMethodWithKeyAndProvider(billingName, 0))
                .map(StoredPaymentMethodParceler(1)),
            paymentMethodsApiResponse = storedPaymentMethods.map(StringOrBuilder(1))
                .map(StringOrBuilderMapper(1)),
            billingDataResponse = billingAddressResponse.map(BillingAddressData(billingCountry, 1)),
            billingAddressApiResponse = billingAddressResponse.map(BillingAddressResponseMapper()),
        )
    }
}
