/*
 * Reports that a billing address was added, sending whether it is personal or company under
 * billing_type.
 */
package hu.jalbenex.core.util.analytics.event.payment

import app.analytics2.VisibilityEvent

class PapBillingAddressAddedEvent(val billingType: BillingType) : VisibilityEvent("pap_billing_address_added") {

    @Suppress("EnumEntryName")
    enum class BillingType { personal, company }

    override fun getParameters(): Map<String, Any?> = mapOf("billing_type" to billingType.name)
}
