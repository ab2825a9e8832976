/*
 * Saves a new billing address selection to the subscription, then reloads payment and billing data
 * for the screen. The list is stored on the view model first. The remote update is sent only when
 * a selected address with an id differs from the one the subscription instance holds. A successful
 * update replaces the shared subscription, which the reload then reads to mark the current address
 * and card before building a PaymentAndBillingDataReady state from four results.
 */
package app.subscription

import app.remote.ServiceResult
import app.subscription.EditSubscriptionViewModel.LoadError
import app.subscription.EditSubscriptionViewModel.UpdatedSubscription
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

suspend fun EditSubscriptionViewModel.updateBillingAddressJob(billingAddresses: List<BillingAddressData>) {
    // Stored before any early return, so the view model keeps the user's list even when no update
    // is sent.
    this.billingAddresses = billingAddresses

    val subscriptionInstance = subscription.subscriptionInstance ?: return
    val selectedBillingAddress = billingAddresses.firstOrNull { it.isSelected } ?: return
    val selectedBillingAddressId = selectedBillingAddress.id ?: return
    // The same address is already on the instance, so there is nothing to save and the loading
    // state is never set.
    if (subscriptionInstance.billingAddress?.id == selectedBillingAddress.id) return
    setState(FullScreenLoadingState)

    val subscriptionId = subscription.id
    val instanceId = subscriptionInstance.id

    withContext(IoDispatcher) {
        UpdateBillingAddressAction(presenter, subscriptionId, instanceId, selectedBillingAddressId)()
    }.let { response ->
        when (response) {
            is ServiceResult.Success -> {
                // Later reads of subscription, including the reload below, see the server's
                // updated copy.
                subscription = response.body
                emitEvent(UpdatedSubscription)
            }
            else -> emitEvent(LoadError)
        }
    }

    // Reload payment and billing data so the selections reflect the updated subscription
    launchExclusive {
        setState(FullScreenLoadingState)

        // Read after the update, so these ids come from the new subscription on success and from
        // the old one after a LoadError, because launchExclusive is reached either way.
        val currentBankCardId = subscription.subscriptionInstance?.bankCardId
        val currentBillingAddressId = subscription.subscriptionInstance?.billingAddress?.id

        val (
            storedPaymentMethodBankResponse,
            paymentMethodsResponse,
            billingAddressResponse,
            billingAddressesResponse
        ) = withContext(IoDispatcher) {
            LoadBillingDataAction(presenter, currentBankCardId, currentBillingAddressId)()
        }

        var bankCard: StoredCard? = null
        var storedPaymentMethodBankResponseSuccess = false
        // NoContent counts as a successful load that leaves bankCard null; any other non-Success
        // result leaves the flag false.
        if (storedPaymentMethodBankResponse is ServiceResult.Success) {
            storedPaymentMethodBankResponseSuccess = true
            bankCard = (storedPaymentMethodBankResponse).body
        } else if (storedPaymentMethodBankResponse is ServiceResult.NoContent) {
            storedPaymentMethodBankResponseSuccess = true
        }

        var billingAddress: BillingAddressData? = null
        var billingAddressResponseSuccess = false
        if (billingAddressResponse is ServiceResult.Success) {
            billingAddressResponseSuccess = true
            billingAddress = billingAddressResponse.body
        } else if (billingAddressResponse is ServiceResult.NoContent) {
            billingAddressResponseSuccess = true
        }

        // A failed list call leaves this null, which then overwrites the list stored at the start
        // of the job.
        var billingAddresses: List<BillingAddressData>? = null
        if (billingAddressesResponse is ServiceResult.Success) {
            billingAddresses = billingAddressesResponse.body
            // Selection is rebuilt from the subscription's current address id rather than kept
            // from the user's list.
            billingAddresses.forEach { billingAddress ->
                billingAddress.isSelected = billingAddress.id == currentBillingAddressId
            }
        }
        this@updateBillingAddressJob.billingAddresses = billingAddresses

        var storedCards: List<StoredCard>? = null
        if (paymentMethodsResponse is ServiceResult.Success) {
            storedCards = paymentMethodsResponse.body
            storedCards.forEach { storedCard ->
                storedCard.isSelected = storedCard.storedPaymentMethod.id == currentBankCardId
            }
        }
        this@updateBillingAddressJob.storedCards = storedCards

        // Only the single-item loads raise LoadError; a failed address list or card list call
        // stays silent and just yields null.
        if (!storedPaymentMethodBankResponseSuccess || !billingAddressResponseSuccess)
            emitEvent(LoadError)

        setState(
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
    }
}
