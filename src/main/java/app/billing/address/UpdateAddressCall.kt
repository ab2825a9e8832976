package app.billing.address

import hu.jalbenex.core.domain.model.BillingAddressData

// Saves a billing address.
suspend fun updateAddressAction(interactor: BillingAddressPresenter, data: BillingAddressData) =
    UpdateAddressAction(interactor, data)()
