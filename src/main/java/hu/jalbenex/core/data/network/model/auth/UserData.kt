/*
 * Serializable user profile; equality covers all six fields, email alone is mutable, and only
 * loyaltyCardId and referralCode accept null.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class UserData(
    public val displayName: String,
    public var email: String,
    public val givenName: String,
    public val loyaltyCardId: Long?,
    public val surname: String,
    public val referralCode: String?,
) : Serializable
