/*
 * Suspend function object that ignores its scope and returns the repository's fetchPublicKey
 * result, using no request data.
 */
package app.authorization.registration

import kotlinx.coroutines.CoroutineScope

class LoginCoroutineSignUpStep(
    val authorizationInteractor: AuthorizationInteractorHolder
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return authorizationInteractor.authorizationInteractor.fetchPublicKey()
    }
}
