/*
 * Login request body; state is optional and defaults to null.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginUserNativeRequest(
    val country: String,
    val email: String,
    val password: String,
    val state: String? = null
)
