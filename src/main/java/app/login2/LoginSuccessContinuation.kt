/*
 * Suspending wrapper that forwards a token response and customer to the login view model's
 * handleLoginResponse; it must be called from a coroutine.
 */
package app.login2

import hu.jalbenex.core.data.network.model.auth.TokenResponse
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.ui.authorization.login.LoginViewModel

class LoginSuccessContinuation(private val viewModel: LoginViewModel) {
    suspend fun invoke(tokenRequest: TokenResponse, customer: CustomerResponse) {
        viewModel.handleLoginResponse(tokenRequest, customer)
    }
}
