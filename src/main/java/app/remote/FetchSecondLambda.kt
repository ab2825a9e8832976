/*
 * Wraps the resend-email-verification call as a suspend lambda that returns the untyped result.
 */
package app.remote

class FetchSecondLambda(private val repository: CustomerInteractor) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? = repository.customerApi.resendEmailVerification()
}
