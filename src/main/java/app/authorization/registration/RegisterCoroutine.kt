/*
 * Suspend function object that ignores its scope. When invoked, it builds a
 * RegisterUserNativeRequest from the stored email, password and user data, then returns the
 * repository's register result.
 */
package app.authorization.registration

import hu.jalbenex.core.data.network.model.auth.RegisterUserNativeRequest
import hu.jalbenex.core.data.network.model.auth.UserData
import kotlinx.coroutines.CoroutineScope

class RegisterCoroutine(
    val authorizationInteractor: AuthorizationInteractorHolder,
    val email: String,
    val password: String,
    val userData: UserData
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val dto = RegisterUserNativeRequest(email, password, userData)
        return authorizationInteractor.authorizationInteractor.register(dto)
    }
}
