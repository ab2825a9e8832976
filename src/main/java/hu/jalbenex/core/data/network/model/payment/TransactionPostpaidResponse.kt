/*
 * Response body with one required field, transactionId, as a string.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionPostpaidResponse(val transactionId: String)
