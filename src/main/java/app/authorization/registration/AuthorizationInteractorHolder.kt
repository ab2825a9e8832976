/*
 * Holds one AuthRepository that callers reach through this wrapper.
 */
package app.authorization.registration

import app.remote.AuthRepository

class AuthorizationInteractorHolder(
    val authorizationInteractor: AuthRepository
)
