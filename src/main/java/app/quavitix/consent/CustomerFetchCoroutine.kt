/*
 * Loads the customer with the argument true and maps the result through CustomerMapper.
 */
package app.quavitix.consent

suspend fun ConsentInteractors.fetchCustomer() =
    customerInteractor.getCustomer(true)
        .map(CustomerMapper())
