package hu.jalbenex.core.ui.authorization.login

import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import app.login2.AlternateLoginAction
import loginflow.RegisterErrorHandler
import app.login2.RegisterResultHandler
import results.handleIdpSignUpResult

suspend fun LoginViewModel.signUpWithIdp(idpSignUpInDto: IdpSignUpInDto) {
    updateState(AlternateLoginAction)

    val result = loginPresenter.idpSignUpIn(idpSignUpInDto)
    handleIdpSignUpResult(
        result = result,
        idpSignUpErrorHandler = RegisterErrorHandler(this, idpSignUpInDto),
        // Retries the sign-up with the e-mail address supplied by the user
        emailConfirmationRequester = {
            val newIdpDto = idpSignUpInDto.copy(email = it)
            launchExclusive {
                signUpWithIdp(newIdpDto)
            }
        },
        loginResponseHandler = { tokenResponse, customer -> handleLoginResponse(tokenResponse, customer) },
        resultHandler = RegisterResultHandler(this, idpSignUpInDto)
    )
}
