/*
 * Suspend function object that ignores its scope and returns the repository's signUpIdp result for
 * the stored IdpSignUpInDto.
 */
package app.authorization.registration

import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import kotlinx.coroutines.CoroutineScope

class IdpSignUpCoroutine(
    val authorizationInteractor: AuthorizationInteractorHolder,
    val signUpDto: IdpSignUpInDto
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return authorizationInteractor.authorizationInteractor.signUpIdp(signUpDto)
    }
}
