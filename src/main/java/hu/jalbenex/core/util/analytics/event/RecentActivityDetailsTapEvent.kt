/*
 * Reports opening a recent activity's details, sending the kind of transaction, such as loyalty or
 * payment, as the TransactionType name.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent

class RecentActivityDetailsTapEvent(val transactionType: TransactionType) : VisibilityEvent("recent_activity_details_tap") {

    @Suppress("EnumEntryName")
    enum class TransactionType { loyalty, payment, limo, plugee, subscription }

    override fun getParameters(): Map<String, Any?> = mapOf("transaction_type" to transactionType.name)
}
