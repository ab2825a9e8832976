/*
 * A BillingAddressViewState case carrying the BillingAddressResponse given as data.
 */
package app.billing.address

import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse

data class BillingAddressSaved(val data: BillingAddressResponse) : BillingAddressViewState()
