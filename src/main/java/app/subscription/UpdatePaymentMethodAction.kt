/*
 * Switches one subscription instance to a stored payment method, sending the method as the JSON
 * produced by Adyen's StoredPaymentMethod.SERIALIZER. The response is then mapped to the updated
 * subscription.
 */
package app.subscription

import app.remote.ServiceResult
import com.adyen.checkout.components.core.StoredPaymentMethod
import hu.jalbenex.core.data.network.model.subscription.UpdateSubscriptionPaymentMethodRequest
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

class UpdatePaymentMethodAction(
    private val owner: EditSubscriptionPresenter,
    private val subscriptionId: String,
    private val instanceId: String,
    private val storedMethod: StoredPaymentMethod
) {
    suspend operator fun invoke(): ServiceResult<SubscriptionItem> {
        val response = owner.subscriptionInteractor.updatePaymentMethod(
            UpdateSubscriptionPaymentMethodRequest(
                subscriptionDefinitionId = subscriptionId,
                subscriptionInstanceId = instanceId,
                paymentMethod = StoredPaymentMethod.SERIALIZER.serialize(storedMethod)
            )
        )
        // As with the billing address update, findSubscription locates the item by the definition
        // id passed to the constructor.
        return response.map { owner.findSubscription(it, subscriptionId) }
    }
}
