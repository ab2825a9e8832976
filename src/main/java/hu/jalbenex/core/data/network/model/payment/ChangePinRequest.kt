/*
 * Request body for changing a PIN, carrying the old and new hashed values.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePinRequest(
    val oldHash: String,
    val newHash: String
)
