/*
 * Names the two kinds of payment the setup flow serves, fueling or a subscription carrying its
 * item, and maps each to the matching PaymentHelper.TypeOfPayment constant.
 */
package hu.jalbenex.core.ui.pap.setupflow.util

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.util.PaymentHelper
import java.io.Serializable

sealed class TypeOfPayment : Serializable {
    data object Fueling : TypeOfPayment()
    data class Subscription(val subscriptionItem: SubscriptionItem) : TypeOfPayment()

    /**
     * The when is exhaustive over the sealed class, so any new subclass needs its own branch here
     * before the code compiles.
     */
    fun toPaymentHelperType(): PaymentHelper.TypeOfPayment {
        return when (this) {
            is Fueling -> {
                PaymentHelper.TypeOfPayment.FUELING
            }
            is Subscription -> {
                PaymentHelper.TypeOfPayment.SUBSCRIPTION
            }
        }
    }
}
