package app.authorization.navigation

import app.remote.AuthRepository

/**
 * Holds reference to the authorization interactor
 */
class AuthorizationHolder internal constructor(
    internal val authorizationInteractor: AuthRepository,
)
