/*
 * Logs in with a copy of the request whose `state` is set to the token, leaving the original
 * request unchanged.
 */
package app.login2

import hu.jalbenex.core.data.network.model.auth.LoginUserNativeRequest
import hu.jalbenex.core.ui.authorization.login.LoginViewModel

suspend fun LoginViewModel.loginWithToken(
    loginUserNativeRequest: LoginUserNativeRequest,
    token: String
) {
    login(loginUserNativeRequest.copy(state = token))
}
