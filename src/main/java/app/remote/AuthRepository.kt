/*
 * Wraps each authentication endpoint of AuthApi in BaseInteractor's callService and then maps the
 * result to the reply's response field. Callers get a ServiceResult holding only the payload.
 * Every method has the same two steps: make the API call inside callService, then map to the
 * response.
 */
package app.remote

import app.network.api.AuthApi
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInResultDto
import hu.jalbenex.core.data.network.model.auth.LoginResult
import hu.jalbenex.core.data.network.model.auth.LoginUserNativeRequest
import hu.jalbenex.core.data.network.model.auth.PublicKeyResponse
import hu.jalbenex.core.data.network.model.auth.RegisterUserNativeRequest
import hu.jalbenex.core.data.network.model.auth.TokenRefreshRequest
import hu.jalbenex.core.data.network.model.auth.TokenResponse

class AuthRepository(
    private val authorizationApi: AuthApi
): BaseInteractor() {

    /**
     * Fetching the public key passes true as callService's first argument, and so does token
     * refresh below; login, registration and identity-provider sign-up pass false.
     */
    suspend fun fetchPublicKey(): ServiceResult<PublicKeyResponse> =
        callService(true) { authorizationApi.getPublicKey() }
            .map { it.response }

    suspend fun login(
        request: LoginUserNativeRequest
    ): ServiceResult<LoginResult> =
        callService(false) { authorizationApi.loginNative(request) }
            .map { it.response }

    suspend fun register(
        request: RegisterUserNativeRequest
    ): ServiceResult<LoginResult> =
        callService(false) { authorizationApi.registerNative(request) }
            .map { it.response }

    suspend fun signUpIdp(dto: IdpSignUpInDto): ServiceResult<IdpSignUpInResultDto> =
        callService(false) { authorizationApi.signUpInIdp(dto) }
            .map { it.response }

    suspend fun refreshToken(
        dto: TokenRefreshRequest
    ) : ServiceResult<TokenResponse> =
        callService(true) { authorizationApi.refreshToken(dto) }
            .map { it.response }
}
