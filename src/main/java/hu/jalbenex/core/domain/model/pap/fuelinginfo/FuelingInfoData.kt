/*
 * Holds one fueling transaction's details as a Serializable value.
 */
package hu.jalbenex.core.domain.model.pap.fuelinginfo

import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.GarriMexSource
import java.io.Serializable

/**
 * Only transactionId and garriMexSource must be given; other fields default to null or false.
 */
data class FuelingInfoData(
    val transactionId: String,
    val garriMexSource: GarriMexSource,
    val fuelingAmount: Long? = null,
    val isPostPayment: Boolean = false,
    val hashedPin: String? = null,
    val paymentBundle: PaymentBundle? = null
) : Serializable
