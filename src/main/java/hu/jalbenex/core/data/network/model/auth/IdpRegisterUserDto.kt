/*
 * Carries an idp name as plain text with an access and a refresh token; its adapter requires all
 * three.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class IdpRegisterUserDto(
    val idp: String,
    val accessToken: String,
    val refreshToken: String
) : Serializable
