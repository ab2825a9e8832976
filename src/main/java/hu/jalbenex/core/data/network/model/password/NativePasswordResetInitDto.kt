/*
 * Holds the required language and email strings for JSON conversion.
 */
package hu.jalbenex.core.data.network.model.password

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NativePasswordResetInitDto(
    val language: String,
    val email: String,
)
