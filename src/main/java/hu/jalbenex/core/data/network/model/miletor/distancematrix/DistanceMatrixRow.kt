/*
 * One row of a distance matrix, whose elements may be absent or null.
 */
package hu.jalbenex.core.data.network.model.miletor.distancematrix

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class DistanceMatrixRow(val elements: List<DistanceMatrixElement>?)
