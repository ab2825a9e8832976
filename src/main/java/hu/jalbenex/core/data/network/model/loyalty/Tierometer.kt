/*
 * Holds a required default TierometerInfo and an optional temporary one, and
 * getTmpInfoOrDefaultAsFallback returns the temporary one when non-null.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tierometer(
    val defaultInfo: TierometerInfo,
    val tmpInfo: TierometerInfo?,
    val tierPercentage: Float,
    val showTierBenefitsCard: Boolean
) {
    fun getTmpInfoOrDefaultAsFallback() = tmpInfo ?: defaultInfo
}
