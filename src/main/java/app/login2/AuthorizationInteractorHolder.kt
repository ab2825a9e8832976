/*
 * Wraps an AuthRepository so the login and sign-up extension functions can reach it.
 */
package app.login2

import app.remote.AuthRepository

class AuthorizationInteractorHolder(
    val authorizationInteractor: AuthRepository
)
