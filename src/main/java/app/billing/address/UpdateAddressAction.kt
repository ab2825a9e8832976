/*
 * Sends data to the payment interactor's postBillingAddress in a suspend call.
 */
package app.billing.address

import hu.jalbenex.core.domain.model.BillingAddressData

class UpdateAddressAction(
    val interactor: BillingAddressPresenter,
    val data: BillingAddressData,
) {
    suspend operator fun invoke() = interactor.paymentInteractor.postBillingAddress(
        data = data,
    )
}
