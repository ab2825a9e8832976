/*
 * Wraps exactly one TelleTixData value and adds no other fields.
 */
package hu.jalbenex.core.domain.model

data class TelleTixPagerData(
    val telleTixData: TelleTixData
)
