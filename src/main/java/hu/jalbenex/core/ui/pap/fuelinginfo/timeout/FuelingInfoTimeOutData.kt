/*
 * Serializable holder for the details of a fueling-info timeout or error screen, where only the
 * station and pump fields have defaults.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.timeout

import java.io.Serializable

data class FuelingInfoTimeOutData(
    val errorValue: String?,
    val fuelingAmount: Long?,
    val screenConfig: FuelingInfoErrorScreenConfig,
    val fromOngoingTransaction: Boolean,
    val errorType: FuelingErrorType,
    val stationId: String? = null,
    val pumpNumber: Int? = null,
) : Serializable
