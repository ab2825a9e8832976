/*
 * Wraps one required, non-null publicKey string read from JSON.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicKeyResponse(
    val publicKey: String
)
