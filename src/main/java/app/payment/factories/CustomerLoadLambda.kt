package app.payment.factories

// Loads the customer (from the server when forceRemote), for the default card id.
@Suppress("FunctionName")
suspend fun CustomerLoadLambda(interactors: PaymentInteractors, forceRemote: Boolean) =
    interactors.customerInteractor.getCustomer(forceRemote)
