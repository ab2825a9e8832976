/*
 * Identifies a pump, a site and a station, all required and non-null.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostpaidGWRequest (
    val pumpNumber: Int,
    val siteId: String,
    val stationId: String
)
