/*
 * For a given email, calls the view model's performLogin with a copy of the stored request whose
 * email field is replaced by that value.
 */
package app.authorization.registration

import hu.jalbenex.core.data.network.model.auth.LoginUserNativeRequest
import hu.jalbenex.core.ui.authorization.registration.RegistrationViewModel

class LoginSuspendLambda(
    val viewModel: RegistrationViewModel,
    val signUpDto: LoginUserNativeRequest
) : suspend (String) -> Unit {
    override suspend fun invoke(email: String) {
        viewModel.performLogin(signUpDto.copy(email = email))
    }
}
