/*
 * Sends an identity-provider sign-up DTO through the held repository's `signUpIdp`.
 */
package app.login2

import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto

suspend fun AuthorizationInteractorHolder.registerUser(signUpInDto: IdpSignUpInDto) =

    this.authorizationInteractor.signUpIdp(signUpInDto)
