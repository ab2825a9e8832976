/*
 * Declares Retrofit calls for changing a native password, starting a reset and completing it. Like
 * AuthApi, these post their DTOs directly instead of wrapping them in BaseRequest. Each reply is
 * BaseResponse<Any>, so callers act on the status only.
 */
package app.network.api

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.password.NativePasswordChangeDto
import hu.jalbenex.core.data.network.model.password.NativePasswordResetDto
import hu.jalbenex.core.data.network.model.password.NativePasswordResetInitDto

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST

interface PasswordApi {
    @POST("api/auth/native/password/change/v0")
    suspend fun changePassword(@Body request: NativePasswordChangeDto): Response<BaseResponse<Any>>

    @POST("api/auth/native/password/reset/v0")
    suspend fun resetPassword(@Body request: NativePasswordResetDto): Response<BaseResponse<Any>>

    @POST("api/auth/native/password/reset/init/v0")
    suspend fun initPasswordReset(@Body request: NativePasswordResetInitDto): Response<BaseResponse<Any>>
}
