/*
 * Forwards the request to the fetcher's payment interactor and returns that call's result
 * unchanged.
 */
package of

import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest

suspend inline fun PaymentMethodsFetcher.fetchPaymentMethods(request: PaymentMethodsRequest) =
  paymentInteractor.getPaymentMethods(request)
