/*
 * Billing-address state: whether an id exists, the address data if present, and whether loading
 * finished.
 */
package app.subscription

import hu.jalbenex.core.domain.model.BillingAddressData

data class BillingAddressInfo(
    val hasBillingAddressId: Boolean,
    val billingAddressData: BillingAddressData?,
    val isLoaded: Boolean
)
