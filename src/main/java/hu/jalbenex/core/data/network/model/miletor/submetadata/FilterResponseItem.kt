package hu.jalbenex.core.data.network.model.miletor.submetadata

import com.squareup.moshi.JsonClass

/**
 * Filter response item
 *
 * @param filterId Filter ID
 * @param icon Icon
 * @param id ID
 */
@JsonClass(generateAdapter = true)
data class FilterResponseItem(
    val filterId: String,
    val icon: String,
    val id: String
)
