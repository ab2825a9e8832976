/*
 * Wraps a nullable list of GarnoDexResponse; a data class, so equality compares the list.
 */
package hu.jalbenex.core.data.network.model.loyalty.telletix

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TelleTixResponse(
    val telleTix: List<GarnoDexResponse>?,
)
