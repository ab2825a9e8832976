/*
 * One news entry from the dashboard payload, with four required string fields.
 */
package hu.jalbenex.core.data.network.model.dashboard

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NewsResponseItem(
    val description: String,
    val imageUrl: String,
    val title: String,
    val url: String,
)
