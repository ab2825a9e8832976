/*
 * Sends a native login request through the held repository and returns its result unchanged.
 */
package app.login2

import hu.jalbenex.core.data.network.model.auth.LoginUserNativeRequest

suspend fun AuthorizationInteractorHolder.loginUser(loginUserNativeRequest: LoginUserNativeRequest) =

    this.authorizationInteractor.login(loginUserNativeRequest)
