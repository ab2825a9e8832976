/*
 * Holds one tierometer state: an id, two optional marker entries, a gift-icon flag and the ordered
 * list of boxes.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TierometerInfo(
    val id: String,
    val lockIconTier: TierometerMarkerData?, // optional
    val checkmarkIconTier: TierometerMarkerData?, // optional
    val showGiftIcon: Boolean,
    val list: List<TierometerBox>,
)
