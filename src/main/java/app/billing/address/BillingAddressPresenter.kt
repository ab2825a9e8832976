/*
 * Holds the PaymentInteractor that the action classes in this package call through.
 */
package app.billing.address

import app.remote.PaymentInteractor

class BillingAddressPresenter(val paymentInteractor: PaymentInteractor)
