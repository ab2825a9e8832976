/*
 * Groups a changeable minimum/maximum amount range with the list of fueling amounts.
 */
package hu.jalbenex.core.domain.model.pap.mivofen

data class FuelingAmountData(
    var minimumAmount: Int,
    var maximumAmount: Int,
    val fuelingAmounts: MutableList<FuelingAmount>
)
