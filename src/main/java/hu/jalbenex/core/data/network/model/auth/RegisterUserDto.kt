/*
 * Registration data whose fields are all nullable, so it can represent partial input. Serializable
 * allows whole instances to go through Java serialization.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RegisterUserDto(
    val email: String?,
    val displayName: String?,
    val surname: String?,
    val givenName: String?,
    val country: String?,
    val loyaltyCardId: Long?,
    val referralCode: String?,
    val company: String?
) : Serializable
