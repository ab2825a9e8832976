package hu.jalbenex.core.data.network.model.miletor.submetadata

import hu.jalbenex.core.data.network.model.miletor.IdNamePair

import com.squareup.moshi.JsonClass

/**
 * Categorized fuels
 *
 * @param gasoline Gasoline fuels
 * @param diesel Diesel fuels
 * @param lpg LPG fuels
 * @param other Other fuels
 */
@JsonClass(generateAdapter = true)
class CategorizedFuels(
    val gasoline: List<IdNamePair>,
    val diesel: List<IdNamePair>,
    val lpg: List<IdNamePair>,
    val other: List<IdNamePair>
)
