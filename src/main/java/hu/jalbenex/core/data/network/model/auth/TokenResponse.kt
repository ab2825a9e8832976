/*
 * Holds a token set read from JSON and derives a refresh request from it.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class TokenResponse(
    public val accessToken: String,
    public val idp: IdpType,
    public val refreshToken: String,
) {
    /**
     * Copies refreshToken and idp as they are; with withAccessToken false the request carries a
     * null accessToken.
     */
    public fun createTokenRefreshRequest(country: String, withAccessToken: Boolean):
            TokenRefreshRequest = TokenRefreshRequest(
        accessToken = if (withAccessToken) accessToken else null,
        refreshToken = refreshToken,
        idp = idp,
        country = country,
    )
}
