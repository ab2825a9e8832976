/*
 * Registration request body: country, password and nested UserData, all required and non-null.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class RegisterUserNativeRequest(
    public val country: String,
    public val password: String,
    public val userData: UserData,
)
