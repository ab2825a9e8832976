/*
 * Token refresh request body; accessToken alone may be null, the other three are required.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class TokenRefreshRequest(
    public val accessToken: String?,
    public val refreshToken: String,
    public val idp: IdpType,
    public val country: String,
)
