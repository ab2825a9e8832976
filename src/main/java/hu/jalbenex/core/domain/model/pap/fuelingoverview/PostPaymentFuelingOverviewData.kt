/*
 * Holds post-payment fueling overview data as a Serializable value.
 */
package hu.jalbenex.core.domain.model.pap.fuelingoverview

import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.domain.model.pap.summary.OngoingTransactionState
import java.io.Serializable

/**
 * Only transactionId is required; fromOngoingTransaction defaults to false, other fields to null.
 */
data class PostPaymentFuelingOverviewData(
    val transactionId: String,
    val hashedPin: String? = null,
    val paymentBundle: PaymentBundle? = null,
    val transactionState: OngoingTransactionState? = null,
    val fromOngoingTransaction: Boolean = false
) : Serializable
