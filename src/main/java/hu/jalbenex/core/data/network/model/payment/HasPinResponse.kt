/*
 * Holds two flags read from JSON: whether a PIN exists and whether it is blocked.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HasPinResponse(
    val hasPin: Boolean,
    val isBlocked: Boolean
)
