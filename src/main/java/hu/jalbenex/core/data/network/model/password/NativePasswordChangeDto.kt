/*
 * Pairs the password and newPassword strings, both required in JSON.
 */
package hu.jalbenex.core.data.network.model.password

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NativePasswordChangeDto(
    val password: String,
    val newPassword: String
)
