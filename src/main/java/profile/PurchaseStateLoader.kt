/*
 * Loads profile data by running the loyalty-member and customer requests concurrently, then the
 * has-PIN request when subscriptions are enabled. It maps the customer result, together with the
 * loyalty member and the PIN result, into profile data.
 */
package profile

import hu.jalbenex.core.domain.model.ProfileData
import hu.jalbenex.core.R
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.customer.Feature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PurchaseStateLoader(private val viewModel: ProfileDependencies, private val forceRefresh: Boolean, private val onComplete: () -> Unit) {
    suspend fun CoroutineScope.load(): ServiceResult<ProfileData> {
        val loyaltyDeferred = async { viewModel.loyaltyInteractor.getLoyaltyMember(forceRefresh, onComplete) }
        val customerDeferred = async {
            val result = viewModel.customerInteractor.getCustomer(forceRefresh, onComplete)
            // A cached customer without a referral code is fetched again with a forced refresh.
            if (result is ServiceResult.CachedSuccess && result.value.referralCode == null) {
                viewModel.customerInteractor.getCustomer(true, onComplete)
            } else {
                result
            }
        }

        // The subscription flags below read the stored customer, so the customer request is
        // awaited first when none is stored or a refresh is forced.
        if (viewModel.persistentDataSource.customer == null || forceRefresh) {
            customerDeferred.await()
        }
        val isPaymentEnabled = viewModel.persistentDataSource.customer?.paymentEnabled == true &&
            viewModel.context.resources.getBoolean(R.bool.is_web_payment_enabled)
        // Feature flags are only consulted when payment is off; a null customer or a null feature
        // set counts as false.
        val areFeatureFlagsEnabled = !isPaymentEnabled && viewModel.persistentDataSource.customer?.enabledFeatures?.contains(Feature.SUBSCRIPTIONS) ?: false
        val isSubscriptionEnabled = isPaymentEnabled || areFeatureFlagsEnabled
        val hasPinDeferred = if (isSubscriptionEnabled) {
            async { viewModel.paymentInteractor.getHasPin(forceRefresh, onComplete) }
        } else {
            null
        }

        val loyaltyService = loyaltyDeferred.await()
        val customerService = customerDeferred.await()
        val hasPinService = hasPinDeferred?.await()

        // A loyalty result other than Success yields a null member.
        val loyaltyMember = (loyaltyService as? ServiceResult.Success)?.body
        return customerService.map(
            ProfileDataMapper(viewModel, loyaltyMember, hasPinService ?: ServiceResult.NoContent, isSubscriptionEnabled)
        )
    }
}
