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
            idpSignUpResult = viewModel.repository.signUpWithDto(signUpDto = signUpData),
            bannerItemFactoryLambda = BannerItemFactory(viewModel, signUpData),
            onAdditionalDataRequested = { accessToken ->
                val updatedSignUpData = signUpData.copy(token = accessToken, registerUserData = null)
                viewModel.launchExclusive(
                    IdpSignUpLambda(
                        viewModel = viewModel,
                        signUpData = updatedSignUpData,
                    )
                )
            },
            onSuccessLogin = { tokenResponse, customerResponse ->
                viewModel.onSignInSuccess(tokenResponse, customerResponse)
            },
            onPrefillDataReady = PrefillDataHandler(viewModel, signUpData),
        )
    }
}
