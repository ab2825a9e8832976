package app.subscription

import app.remote.ServiceResult
import com.adyen.checkout.components.core.StoredPaymentMethod
import hu.jalbenex.core.data.network.model.subscription.UpdateSubscriptionPaymentMethodRequest
import kotlinx.coroutines.CoroutineScope

class UpdatePaymentMethodAction(
    private val owner: EditSubscriptionPresenter,
    private val subscriptionId: String,
    private val paymentKey: String,
    private val storedMethod: StoredPaymentMethod
) {
    suspend operator fun CoroutineScope.invoke(): ServiceResult<*> {
        val response = owner.subscriptionInteractor.updatePaymentMethod(
            UpdateSubscriptionPaymentMethodRequest(
                subscriptionPaymentKey = subscriptionId,
                paymentProvider = paymentKey,
                paymentData = StoredPaymentMethod.SERIALIZER.serialize(storedMethod)
            )
        )
        return response.map(SurveyBinder(0, owner, subscriptionId))
    }
}
