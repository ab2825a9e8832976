/*
 * Describes a filter entry with a required icon and id, plus optional nested entries of the same
 * type.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreFilterResponseV1(
    val filterId: String?,
    val icon: String,
    val id: String,
    val values: List<PreFilterResponseV1>?,
    val valuesTitle: String?,
)
