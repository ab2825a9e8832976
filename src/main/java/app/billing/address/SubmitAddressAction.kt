/*
 * Sends data to the payment interactor's putBillingAddress in a suspend call.
 */
package app.billing.address

import hu.jalbenex.core.domain.model.BillingAddressData

class SubmitAddressAction(
    val interactor: BillingAddressPresenter,
    val data: BillingAddressData,
) {
    suspend operator fun invoke() = interactor.paymentInteractor.putBillingAddress(
        data = data,
    )
}
