/*
 * Social login for an existing account; its token and customer go straight to sign-in.
 */
package hu.jalbenex.core.ui.authorization.registration

import hu.jalbenex.core.data.network.model.auth.TokenResponse
import hu.jalbenex.core.data.network.model.customer.CustomerResponse

data class UserAlreadyRegisteredSocial(
    val tokenResponse: TokenResponse,
    val alreadyRegisteredUser: CustomerResponse
) : RegistrationMode()
