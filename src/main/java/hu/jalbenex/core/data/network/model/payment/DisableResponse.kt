/*
 * Holds the single non-null response string read by DisableResponseJsonAdapter.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisableResponse(
    val response: String
)
