/*
 * Holds the email, resetCode and newPassword strings, all three required in JSON.
 */
package hu.jalbenex.core.data.network.model.password

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NativePasswordResetDto(
    val email: String,
    val resetCode: String,
    val newPassword: String
)
