/*
 * Runs an identity-provider sign-up as a suspend block: it sets Loading, calls signUpIdp and
 * routes the result to one of four handlers. When the result carries a state, it launches a new
 * instance with that state and registerUserData cleared. This repeats until errors, tokens or a
 * user-registration prompt end the flow.
 */
package app.authorization.registration

import app.login.handleIdpSignUpResult
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.ui.authorization.registration.RegistrationViewModel
import kotlinx.coroutines.CoroutineScope

class IdpSignUpLambda(
    private val viewModel: RegistrationViewModel,
    private val signUpData: IdpSignUpInDto,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState(Loading)

        handleIdpSignUpResult(
            result = viewModel.repository.authorizationInteractor.signUpIdp(signUpData),
            onError = { errors -> viewModel.handleRegistrationErrors(errors, null) },
            onStateCallback = { state ->
                val updatedSignUpData = signUpData.copy(state = state, registerUserData = null)
                viewModel.launchExclusive(
                    IdpSignUpLambda(
                        viewModel = viewModel,
                        signUpData = updatedSignUpData,
                    )
                )
            },
            onTokens = { tokenResponse, customerResponse ->
                viewModel.onSignInSuccess(tokenResponse, customerResponse)
            },
            onRegisterUser = PrefillDataHandler(viewModel, signUpData),
        )
    }
}
