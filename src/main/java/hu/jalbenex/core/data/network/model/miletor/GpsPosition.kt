/*
 * Latitude and longitude, each possibly null, as Moshi maps them.
 */
package hu.jalbenex.core.data.network.model.miletor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GpsPosition(
    val latitude: Double?,
    val longitude: Double?,
)
