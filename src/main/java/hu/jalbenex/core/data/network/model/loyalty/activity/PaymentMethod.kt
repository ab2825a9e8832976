/*
 * Names how an activity was paid and ties each method to the TransactionType reported by the
 * recent-activity tap event. UNKNOWN reports as loyalty, and every other method maps to its
 * matching type.
 */
package hu.jalbenex.core.data.network.model.loyalty.activity

import hu.jalbenex.core.util.analytics.event.RecentActivityDetailsTapEvent

enum class PaymentMethod(val transactionType: RecentActivityDetailsTapEvent.TransactionType) {
    UNKNOWN(transactionType = RecentActivityDetailsTapEvent.TransactionType.loyalty),
    MOBILE_PAYMENT(transactionType = RecentActivityDetailsTapEvent.TransactionType.payment),
    LIMO(transactionType = RecentActivityDetailsTapEvent.TransactionType.limo),
    PLUGEE(transactionType = RecentActivityDetailsTapEvent.TransactionType.plugee),
    SUBSCRIPTION(transactionType = RecentActivityDetailsTapEvent.TransactionType.subscription),
}
