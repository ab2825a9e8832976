package app.subscription

import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.subscription.UpdateSubscriptionBillingAddressRequest
import kotlinx.coroutines.CoroutineScope

class UpdateBillingAddressAction(
    private val owner: EditSubscriptionPresenter,
    private val subscriptionId: String,
    private val addressLine: String,
    private val zipCode: String,
) {

    suspend operator fun CoroutineScope.invoke(): ServiceResult<*> {
        val response = owner.subscriptionInteractor.updateBillingAddress(
            UpdateSubscriptionBillingAddressRequest(
                subscriptionPaymentKey = subscriptionId,
                addressLine = addressLine,
                zipCode = zipCode,
            )
        )
        return response.map(ResultMapper(0, owner, subscriptionId))
    }
}
