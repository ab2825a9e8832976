/*
 * Bundles an identity-provider access token, country, optional state and optional registration
 * data into one JSON payload.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi generates this class's JSON adapter; Java serialization also needs Idp and RegisterUserDto
 * to be serializable.
 */
@JsonClass(generateAdapter = true)
data class IdpSignUpInDto(
    val idp: Idp,
    val country: String,
    val idpAccessToken: String,
    val state: String?,
    val registerUserData: RegisterUserDto?
) : Serializable
