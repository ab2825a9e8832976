/*
 * Holds the auth and password repositories that the password-change coroutine reaches through the
 * view model.
 */
package app.password.change

import app.remote.AuthRepository
import app.remote.PasswordRepository

class ChangePasswordPresenter internal constructor(
        internal val authorizationInteractor: AuthRepository,
    internal val passwordInteractor: PasswordRepository) {
}
