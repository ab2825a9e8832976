/*
 * Bundles everything the quit-fueling dialog is opened with, and Serializable lets the whole
 * object travel as one Bundle or navigation argument.
 */
package hu.jalbenex.core.ui.pap.quitfueling

import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingErrorType
import java.io.Serializable

/**
 * Callers must supply screenConfig, transactionId (which may be null), source and
 * previousScreenName, while the other five fields default to null or false.
 */
data class QuitFuelingDialogData(
	val screenConfig: QuitFuelingScreenConfig,
	val transactionId: String?,
	val fuelingAmount: Long? = null,
	val source: AuthenticationSource,
	val fromOngoingTransaction: Boolean = false,
	val previousScreenName: ScreenName,
	val errorType: FuelingErrorType? = null,
	val stationId: String? = null,
	val pumpNumber: Int? = null
) : Serializable
