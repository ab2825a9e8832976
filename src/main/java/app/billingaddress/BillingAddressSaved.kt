/*
 * Billing state that holds the server response after an address is saved.
 */
package app.billingaddress

import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse

internal data class BillingAddressSaved(val data: BillingAddressResponse) : BillingState()
