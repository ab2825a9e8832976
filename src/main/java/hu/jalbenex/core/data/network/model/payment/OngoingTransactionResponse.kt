/*
 * Wraps a single transaction that is null when the JSON value is null or the key is absent.
 */
package hu.jalbenex.core.data.network.model.payment

import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OngoingTransactionResponse(
    val ongoing: FuelingTransaction?
)
