/*
 * Sends subscription changes through the subscription API and, once a change succeeds, reloads the
 * loyalty member. Each change method wraps its request in BaseRequest, runs it through the
 * inherited callService and passes the result to handleLoyaltyResult, which replaces a success
 * with fetchLoyaltyMember's result. That fetch writes a successful member body to the preferences'
 * loyaltyData, so the stored data changes only after a successful reload.
 */
package app.remote

import app.data.AppPreferences
import timber.log.Timber
import app.network.api.CorePaymentApi
import app.network.api.SubscriptionPaymentApi
import hu.jalbenex.core.data.network.api.LoyaltyApi
import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.data.network.model.subscription.SubscriptionModificationRequest
import hu.jalbenex.core.data.network.model.subscription.UpdateSubscriptionBillingAddressRequest
import hu.jalbenex.core.data.network.model.subscription.UpdateSubscriptionPaymentMethodRequest

class SubscriptionInteractor(
    val paymentApi: CorePaymentApi,
    val subscriptionApi: SubscriptionPaymentApi,
    val loyaltyApi: LoyaltyApi,
    val persistentDataSource: AppPreferences
) : BaseInteractor() {

    suspend fun updateBillingAddress(subscriptionRequest: UpdateSubscriptionBillingAddressRequest): ServiceResult<LoyaltyMemberResponse> {
        // Timber.tag applies only to the next log call, so it must stay directly before Timber.d.
        Timber.tag("SUBSCRIPTION_INTERACTOR")
        Timber.d("Update subscription billing address")
        // The change's own response body is dropped, and callers receive the refreshed loyalty
        // member instead.
        return callService(true) {
            subscriptionApi.updateSubscriptionBillingAddress(
                BaseRequest(subscriptionRequest)
            )
        }.handleLoyaltyResult()
    }

    suspend fun updatePaymentMethod(subscriptionRequest: UpdateSubscriptionPaymentMethodRequest): ServiceResult<LoyaltyMemberResponse> {
        Timber.tag("SUBSCRIPTION_INTERACTOR")
        Timber.d("Update subscription payment method")
        return callService(true) {
            subscriptionApi.updateSubscriptionPaymentMethod(
                BaseRequest(subscriptionRequest)
            )
        }.handleLoyaltyResult()
    }

    suspend fun renewSubscription(subscriptionRequest: SubscriptionModificationRequest): ServiceResult<LoyaltyMemberResponse> {
        Timber.tag("SUBSCRIPTION_INTERACTOR")
        Timber.d("Renew subscription")
        return callService(true) {
            subscriptionApi.renewSubscription(
                BaseRequest(subscriptionRequest)
            )
        }.handleLoyaltyResult()
    }

    suspend fun deleteSubscription(subscriptionRequest: SubscriptionModificationRequest): ServiceResult<LoyaltyMemberResponse> {
        Timber.tag("SUBSCRIPTION_INTERACTOR")
        Timber.d("Delete subscription instance")
        return callService(true) {
            subscriptionApi.cancelSubscription(
                BaseRequest(subscriptionRequest)
            )
        }.handleLoyaltyResult()
    }

    // After a successful subscription change the loyalty member data is fetched again.
    suspend fun <T : Any> ServiceResult<T>.handleLoyaltyResult(): ServiceResult<LoyaltyMemberResponse> {
        return this.let {
            when (it) {
                is ServiceResult.Success -> {
                    // The success body of type T is ignored, and only the fetch result is
                    // returned.
                    fetchLoyaltyMember()
                }

                is ServiceResult.Failure -> {
                    // The failure is returned unchanged, so the member is not fetched again and
                    // loyaltyData keeps its old value.
                    it
                }
            }
        }
    }

    suspend fun fetchLoyaltyMember(): ServiceResult<LoyaltyMemberResponse> {
        Timber.tag("SUBSCRIPTION_INTERACTOR")
        Timber.d("Loyalty member call in subscription")
        return callService(true) { loyaltyApi.getLoyaltyMember() }
            .map(LoyaltyMemberResponseExtractor())
            .also {
                if (it is ServiceResult.Success) {
                    // This runs after mapping, so the stored value is the extractor's output, not
                    // the raw envelope.
                    persistentDataSource.loyaltyData = it.body
                }
            }
    }

}
