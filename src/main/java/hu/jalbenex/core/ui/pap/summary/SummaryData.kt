/*
 * Carries the identifiers of one fueling transaction as a Serializable value for the summary
 * screen. It defines its own equality, hashing and text over the five constructor values and the
 * fixed error type.
 */
package hu.jalbenex.core.ui.pap.summary

import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingErrorType
import java.io.Serializable

class SummaryData(
    val transactionId: String,
    val isPostPayment: Boolean,
    val fromOngoingTransaction: Boolean,
    val stationId: String?,
    val pumpNumber: Int?,
) : Serializable {

    /**
     * Set to ABORTED for every instance, so it never tells two instances apart in equals or
     * hashCode.
     */
    val errorType: FuelingErrorType = FuelingErrorType.ABORTED

    // Whether the fueling is paid after fueling
    val postPayment: Boolean
        get() = isPostPayment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // SummaryData is final by default in Kotlin, so only this exact class passes the check.
        if (other !is SummaryData) return false

        if (transactionId != other.transactionId) return false
        if (isPostPayment != other.isPostPayment) return false
        if (fromOngoingTransaction != other.fromOngoingTransaction) return false
        if (errorType != other.errorType) return false
        if (stationId != other.stationId) return false
        if (pumpNumber != other.pumpNumber) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier fold over the same six fields that equals compares, so equal
        // objects get equal hashes. A null station or pump adds 0.
        var result = transactionId.hashCode()
        result = result * 31 + isPostPayment.hashCode()
        result = result * 31 + fromOngoingTransaction.hashCode()
        result = result * 31 + errorType.hashCode()
        result = result * 31 + (stationId?.hashCode() ?: 0)
        result = result * 31 + (pumpNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SummaryData(transactionId=$transactionId, isPostPayment=$isPostPayment, " +
            "fromOngoingTransaction=$fromOngoingTransaction, errorType=$errorType, " +
            "stationId=$stationId, pumpNumber=$pumpNumber)"
}
