/*
 * Suspending call object that passes value, with no BaseRequest wrapper, to fuelingApi's
 * deleteFuelTransaction.
 */
package app.remote

class StringRequestLambda(
    private val repository: PaymentRepository,
    private val value: String,
) : suspend () -> Any? {

    override suspend fun invoke() = repository.fuelingApi.deleteFuelTransaction(value)
}
