/*
 * Holds a required transaction state and an optional description, and is Java-serializable.
 */
package hu.jalbenex.core.data.network.model.payment

import hu.jalbenex.core.domain.model.pap.transactionhistory.TransactionState
import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseTransactionStatus(
    val stateDescription: String?,
    val transactionState: TransactionState
) : Serializable
