/*
 * Requests company information from the payment interactor, sending code as the tax number and
 * query as the country code.
 */
package app.billing.address

class SaveAddressAction(
    val interactor: BillingAddressPresenter,
    val query: String,
    val code: String,
) {
    suspend operator fun invoke() = interactor.paymentInteractor.getCompanyInformation(
        taxNumber = code,
        countryCode = query,
    )
}
