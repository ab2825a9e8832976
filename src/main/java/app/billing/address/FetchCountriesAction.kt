/*
 * Fetches the billing country list through the presenter's payment interactor; it must be called
 * from a coroutine.
 */
package app.billing.address

class FetchCountriesAction(val interactor: BillingAddressPresenter) {
    suspend operator fun invoke() = interactor.paymentInteractor.getBillingCountriesList()
}
