/*
 * Wraps the customer deactivate call as a suspend lambda that returns the untyped result.
 */
package app.remote

class FetchFirstLambda(private val repository: CustomerInteractor) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? = repository.customerApi.deactivate()
}
