package app.billing.address

import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse

// Called with the country picked from the autocomplete list of the billing address form.
typealias AddressDelegate = (BillingCountriesResponse) -> Unit
