/*
 * Serializable pair of a transaction id and the string held in hashedPin.
 */
package hu.jalbenex.core.domain.model.pap

import java.io.Serializable

data class PostPaymentData(
    val transactionId: String,
    val hashedPin: String,
) : Serializable
