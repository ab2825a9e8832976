/*
 * Wraps the tierometer data used for a tier overview.
 */
package hu.jalbenex.core.domain.model

data class TierOverviewData(
    val tierometerData: TierometerData,
)
