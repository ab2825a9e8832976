/*
 * Registers a user through an identity provider by putting the view model into the alternate-login
 * state, sending the DTO through the presenter, and splitting the result into error, retry, token
 * and registration callbacks.
 */
package hu.jalbenex.core.ui.authorization.login

import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import app.login2.AlternateLoginAction
import app.login2.RegisterResultHandler
import app.login.handleIdpSignUpResult
import app.login2.registerUser

suspend fun LoginViewModel.signUpWithIdp(idpSignUpInDto: IdpSignUpInDto) {
    setState(AlternateLoginAction)

    val result = loginPresenter.registerUser(idpSignUpInDto)
    handleIdpSignUpResult(
        result = result,
        onError = { errors -> handleLoginErrors(errors, null) },
        // Retries the sign-up with the state the server asked to wait for
        onStateCallback = {
            val newIdpDto = idpSignUpInDto.copy(state = it)
            launchExclusive {
                // The retry re-enters this function, so the alternate-login state is set again
                // before each new attempt.
                signUpWithIdp(newIdpDto)
            }
        },
        onTokens = { tokenResponse, customer -> handleLoginResponse(tokenResponse, customer) },
        onRegisterUser = RegisterResultHandler(this, idpSignUpInDto)
    )
}
