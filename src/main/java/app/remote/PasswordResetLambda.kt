/*
 * Forwards the reset request unchanged to the repository's PasswordApi.
 */
package app.remote

import hu.jalbenex.core.data.network.model.password.NativePasswordResetDto

suspend fun PasswordRepository.resetPassword(request: NativePasswordResetDto) = passwordApi.resetPassword(request)
