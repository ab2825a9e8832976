/*
 * Refreshes the edit subscription screen's payment and billing section. It puts the screen into
 * full screen loading, fetches four results on the IO dispatcher, and marks which stored card and
 * address the subscription currently uses. It then stores both lists on the view model and sets
 * one PaymentAndBillingDataReady state. The view model owns all the state: this job reads its
 * subscription and presenter and writes its lists, state and events, so it must run on the view
 * model that built it.
 */
package app.subscription

import app.remote.ServiceResult
import app.subscription.EditSubscriptionViewModel.LoadError
import app.subscription.EditSubscriptionViewModel.UpdatedSubscription
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the customer's stored cards and billing addresses for the edit subscription screen and shows the card and
 * the address the subscription uses (the same reload the view model does after a change).
 */
class LoadBillingDataJob(private val viewModel: EditSubscriptionViewModel) : suspend (CoroutineScope) -> Any? {

    /**
     * The loader is shown before the IO starts, so the screen never shows stale billing data while
     * the job waits.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.setState(FullScreenLoadingState)

        // Both ids are null when the subscription has no instance, and then nothing is marked as
        // selected below.
        val currentBankCardId = viewModel.subscription.subscriptionInstance?.bankCardId
        val currentBillingAddressId = viewModel.subscription.subscriptionInstance?.billingAddress?.id

        // The four results are taken in the order LoadBillingDataAction returns them, so a change
        // to that order must be made here too.
        val (
            storedPaymentMethodBankResponse,
            paymentMethodsResponse,
            billingAddressResponse,
            billingAddressesResponse
        ) = withContext(IoDispatcher) {
            // Suspends this coroutine until all four loads are back on the IO dispatcher.
            LoadBillingDataAction(viewModel.presenter, currentBankCardId, currentBillingAddressId)()
        }

        // NoContent counts as a successful load that has no card. Any other result leaves the flag
        // false and the card null.
        var bankCard: StoredCard? = null
        var storedPaymentMethodBankResponseSuccess = false
        if (storedPaymentMethodBankResponse is ServiceResult.Success) {
            storedPaymentMethodBankResponseSuccess = true
            bankCard = (storedPaymentMethodBankResponse).body
        } else if (storedPaymentMethodBankResponse is ServiceResult.NoContent) {
            storedPaymentMethodBankResponseSuccess = true
        }

        // The address result uses the same rule as the card: NoContent is loaded but empty, and
        // anything other than Success or NoContent is a failure.
        var billingAddress: BillingAddressData? = null
        var billingAddressResponseSuccess = false
        if (billingAddressResponse is ServiceResult.Success) {
            billingAddressResponseSuccess = true
            billingAddress = billingAddressResponse.body
        } else if (billingAddressResponse is ServiceResult.NoContent) {
            billingAddressResponseSuccess = true
        }

        // A failed list load writes null to the view model, replacing any list loaded before. On
        // success, selection is set on the returned objects in place. For example, with current id
        // 7 and addresses 3 and 7, only 7 is selected.
        var billingAddresses: List<BillingAddressData>? = null
        if (billingAddressesResponse is ServiceResult.Success) {
            billingAddresses = billingAddressesResponse.body
            billingAddresses.forEach { billingAddress ->
                billingAddress.isSelected = billingAddress.id == currentBillingAddressId
            }
        }
        viewModel.billingAddresses = billingAddresses

        // The stored cards follow the same rule, matched on the stored payment method's id against
        // the subscription's bank card id.
        var storedCards: List<StoredCard>? = null
        if (paymentMethodsResponse is ServiceResult.Success) {
            storedCards = paymentMethodsResponse.body
            storedCards.forEach { storedCard ->
                storedCard.isSelected = storedCard.storedPaymentMethod.id == currentBankCardId
            }
        }
        viewModel.storedCards = storedCards

        // Only the current card's and the current address's loads trigger LoadError. Failed lists
        // do not. The event goes out before the ready state is set.
        if (!storedPaymentMethodBankResponseSuccess || !billingAddressResponseSuccess)
            viewModel.emitEvent(LoadError)

        // The ready state is set even after a failure. For example, a card id that is set but
        // fails to load gives hasPaymentMethodId true, paymentMethod null and isLoaded false.
        viewModel.setState(
            PaymentAndBillingDataReady(
                PaymentInfo(
                    hasPaymentMethodId = currentBankCardId != null,
                    paymentMethod = bankCard,
                    isLoaded = storedPaymentMethodBankResponseSuccess
                ),
                BillingAddressInfo(
                    hasBillingAddressId = currentBillingAddressId != null,
                    billingAddressData = billingAddress,
                    isLoaded = billingAddressResponseSuccess
                )
            )
        )
        // Returns Unit to meet the Any? result of the function type.
        return Unit
    }
}
