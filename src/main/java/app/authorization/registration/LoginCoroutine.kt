/*
 * Suspend function object that ignores its scope and returns the repository's login result for the
 * request stored in signUpDto.
 */
package app.authorization.registration

import hu.jalbenex.core.data.network.model.auth.LoginUserNativeRequest
import kotlinx.coroutines.CoroutineScope

class LoginCoroutine(
    val authorizationInteractor: AuthorizationInteractorHolder,
    val signUpDto: LoginUserNativeRequest
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return authorizationInteractor.authorizationInteractor.login(signUpDto)
    }
}
