/*
 * Fetches the shopper's stored payment methods and billing address list in parallel. It then
 * packages both full lists together with the single entries that match the subscription's current
 * card and address ids. Both calls run as async children of one coroutineScope on IoDispatcher, so
 * invoke returns only after both have finished, and an exception thrown in one cancels the other.
 */
package app.subscription

import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

/**
 * Loads the customer's stored cards and billing addresses, picking out the card and the address
 * the subscription uses ([currentBankCardId], [currentBillingAddressId]); a missing one is NoContent.
 */
class LoadBillingDataAction(
    private val owner: EditSubscriptionPresenter,
    private val currentBankCardId: String?,
    private val currentBillingAddressId: String?
) {
    suspend operator fun invoke(): PaymentAndBillingDataForSubscription = coroutineScope {
        // The request carries the amount, locale tag and country code, which are read from the
        // owner's helpers when this child starts.
        val storedPaymentMethodsDeferred = async {
            val request = PaymentMethodsRequest(
                amount = owner.paymentHelper.getAmount(),
                shopperLocale = owner.languageManager.getLocaleTag(),
                countryCode = owner.languageManager.getCountryCode(),
            )
            withContext(IoDispatcher) {
                owner.paymentInteractor.getPaymentMethods(request)
            }
        }

        val billingAddressDeferred = async {
            withContext(IoDispatcher) {
                owner.paymentInteractor.getBillingAddressList()
            }
        }

        val storedPaymentMethods = storedPaymentMethodsDeferred.await()
        val billingAddressResponse = billingAddressDeferred.await()

        // A null storedPaymentMethods list becomes an empty card list, not a failure.
        val storedCards: ServiceResult<List<StoredCard>> = storedPaymentMethods.map { response ->
            response.storedPaymentMethods.orEmpty().map { StoredCard.fromStoredPaymentMethod(it) }
        }
        val billingAddresses = billingAddressResponse.map { response ->
            response.updatePersonalInformation(owner.persistentDataSource.customer, owner.context)
            response.billingAddressList
        }

        // Selection uses firstOrNull, so when no card or address id equals the current one, the
        // selected entry is null while the full list is still returned.
        PaymentAndBillingDataForSubscription(
            storedPaymentMethodResponse = storedCards.map { cards -> cards.firstOrNull { it.id == currentBankCardId } },
            storedCardListResponse = storedCards,
            billingAddressResponse = billingAddresses.map { addresses -> addresses.firstOrNull { it.id == currentBillingAddressId } },
            billingAddressListResponse = billingAddresses,
        )
    }
}
