/*
 * Handles the sign-up outcome that asks for user registration: it returns the view to Idle, keeps
 * the sign-up data with the received fields as pendingSignUpData, and emits PrefillDataReady.
 */
package app.authorization.registration

import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.data.network.model.auth.RegisterUserDto
import hu.jalbenex.core.ui.authorization.registration.RegistrationViewModel

class PrefillDataHandler(
    private val viewModel: RegistrationViewModel,
    private val signUpData: IdpSignUpInDto,
) : (RegisterUserDto) -> Unit {

    override fun invoke(dto: RegisterUserDto) {
        viewModel.setState(Idle)
        val signUpDto = signUpData.copy(registerUserData = dto)
        viewModel.pendingSignUpData = signUpDto
        // The !! cannot fail, because registerUserData was set to the non-null dto just above.
        viewModel.emitEvent(RegistrationViewModel.PrefillDataReady(signUpDto.registerUserData!!))
    }
}
