/*
 * Forwards the reset-init request unchanged to the repository's PasswordApi.
 */
package app.remote

import hu.jalbenex.core.data.network.model.password.NativePasswordResetInitDto

suspend fun PasswordRepository.initPasswordReset(request: NativePasswordResetInitDto) = passwordApi.initPasswordReset(request)
