/*
 * Wraps one IdP sign-up call: invoking it suspends and returns whatever signUpIdp yields for the
 * stored dto.
 */
package app.authorization.navigation

import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto

internal class RegistrationSignUpCoroutine(
        private val authorizationHolder: AuthorizationHolder,
        private val dto: IdpSignUpInDto
) {

    suspend operator fun invoke() =
            authorizationHolder.authorizationInteractor.signUpIdp(dto)
}
