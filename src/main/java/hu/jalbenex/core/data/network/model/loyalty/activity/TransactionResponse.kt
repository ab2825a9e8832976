/*
 * Holds one loyalty transaction as decoded by TransactionResponseJsonAdapter; only
 * transactionCurrency and isParticipatingInPWG are non-null, so those two keys must be present in
 * the payload.
 */
package hu.jalbenex.core.data.network.model.loyalty.activity

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
class TransactionResponse(
    val discountedValue: Long?,
    val items: List<TransactionItem>?,
    val orderTotal: Long?,
    val pointsAwarded: Int?,
    val stationName: String?,
    val transactionDate: Long?,
    val paymentType: PaymentType?,
    val transactionCurrency: String,
    val transactionCountryDisplayCopy: String?,
    val chanceToWin: Int?,
    val isParticipatingInPWG: Boolean,
)
