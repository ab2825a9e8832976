/*
 * Tells the billing-address screen whether it serves fueling or a subscription purchase, which
 * carries its item and initiator flag.
 */
package hu.jalbenex.core.ui.pap.selectbillingaddress

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import java.io.Serializable

sealed class FlowType : Serializable {
    data object Fueling : FlowType()
    data class Subscription(
        val userInitiated: Boolean,
        val subscription: SubscriptionItem
    ) : FlowType()
}
