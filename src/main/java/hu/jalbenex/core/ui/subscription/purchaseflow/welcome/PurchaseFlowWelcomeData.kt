/*
 * Holds a subscription and its billing address list as one Serializable value, so both can be
 * passed along together.
 */
package hu.jalbenex.core.ui.subscription.purchaseflow.welcome

import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import java.io.Serializable

data class PurchaseFlowWelcomeData(val subscription: SubscriptionItem, val billingAddressList: List<BillingAddressData>) : Serializable
