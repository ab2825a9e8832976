/*
 * Sends a billing address change for one subscription instance. It returns, in the same result
 * wrapper, the subscription that owner.findSubscription picks from the response by definition id.
 */
package app.subscription

import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.subscription.UpdateSubscriptionBillingAddressRequest
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

class UpdateBillingAddressAction(
    private val owner: EditSubscriptionPresenter,
    private val subscriptionId: String,
    private val instanceId: String,
    private val billingAddressId: String,
) {

    suspend operator fun invoke(): ServiceResult<SubscriptionItem> {
        val response = owner.subscriptionInteractor.updateBillingAddress(
            UpdateSubscriptionBillingAddressRequest(
                subscriptionDefinitionId = subscriptionId,
                subscriptionInstanceId = instanceId,
                billingAddressId = billingAddressId,
            )
        )
        // The definition id, not the instance id, selects the subscription in the response.
        return response.map { owner.findSubscription(it, subscriptionId) }
    }
}
