/*
 * Pairs a list of FilterResponseItem values with a CategorizedFuels value.
 * StationMetadataJsonAdapter requires both keys and rejects null for either.
 */
package hu.jalbenex.core.data.network.model.miletor

import hu.jalbenex.core.data.network.model.miletor.submetadata.CategorizedFuels
import hu.jalbenex.core.data.network.model.miletor.submetadata.FilterResponseItem

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StationMetadata(
    val filterResponse: List<FilterResponseItem>,
    val fuels: CategorizedFuels
)
