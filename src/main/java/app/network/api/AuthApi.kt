/*
 * Declares the Retrofit endpoints for native login and registration, token refresh, public-key
 * retrieval and identity-provider sign-up-or-in. Each call is a suspend function returning a
 * Retrofit Response around a BaseResponse envelope. Non-2xx replies therefore come back as values
 * for the caller to check, and only transport failures are thrown.
 */
package app.network.api

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInResultDto
import hu.jalbenex.core.data.network.model.auth.LoginResult
import hu.jalbenex.core.data.network.model.auth.LoginUserNativeRequest
import hu.jalbenex.core.data.network.model.auth.PublicKeyResponse
import hu.jalbenex.core.data.network.model.auth.RegisterUserNativeRequest
import hu.jalbenex.core.data.network.model.auth.TokenRefreshRequest
import hu.jalbenex.core.data.network.model.auth.TokenResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {
    @POST("api/auth/native/login/v0")
    suspend fun loginNative(@Body request: LoginUserNativeRequest): Response<BaseResponse<LoginResult>>

    @POST("api/auth/native/register/v0")
    suspend fun registerNative(@Body request: RegisterUserNativeRequest): Response<BaseResponse<LoginResult>>

    @POST("api/auth/token/refresh/v0")
    suspend fun refreshToken(@Body request: TokenRefreshRequest): Response<BaseResponse<TokenResponse>>

    /**
     * This is the only GET here and the only call with no parameters. The key arrives inside the
     * same BaseResponse envelope as every other reply.
     */
    @GET("api/auth/crypt/publickey/v0")
    suspend fun getPublicKey(): Response<BaseResponse<PublicKeyResponse>>

    @POST("api/auth/idp/signupin/v0")
    suspend fun signUpInIdp(@Body request: IdpSignUpInDto): Response<BaseResponse<IdpSignUpInResultDto>>
}
