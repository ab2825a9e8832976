package of

import remote.PaymentInteractor

class PaymentMethodsFetcher(val paymentInteractor: PaymentInteractor)
