/*
 * Holds light and dark background and font color strings plus an optional image URL.
 */
package hu.jalbenex.core.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VisualAttributes(
    val lightBackgroundColor: String,
    val lightFontColor: String,
    val darkBackgroundColor: String,
    val darkFontColor: String,
    val additionalImageURL: String?

)
