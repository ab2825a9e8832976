/*
 * Callback that receives registration data for a social user who is not yet registered. It resets
 * the view model to the default login state and emits an event for prefilling sign-up.
 */
package app.login2

import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.data.network.model.auth.RegisterUserDto
import hu.jalbenex.core.ui.authorization.login.LoginViewModel

class RegisterResultHandler(
    val viewModel: LoginViewModel,
    val signUpInDto: IdpSignUpInDto
) : Function1<RegisterUserDto, Unit> {

    override fun invoke(registerUserDto: RegisterUserDto) {
        with(viewModel) {
            setState(DefaultLoginAction)
            emitEvent(
                LoginViewModel.SocialUserNotRegistered(
                    idpSignUpInDtoWithPrefillData = signUpInDto.copy(
                        registerUserData = registerUserDto
                    )
                )
            )
        }
    }
}
