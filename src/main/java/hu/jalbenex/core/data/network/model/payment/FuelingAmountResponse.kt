/*
 * Carries a minimum and a maximum amount plus a list of preset amounts, all read from JSON with
 * Moshi.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelingAmountResponse(
    val minAmount: Int,
    val maxAmount: Int,
    val predefinedAmounts: List<Long>
)
