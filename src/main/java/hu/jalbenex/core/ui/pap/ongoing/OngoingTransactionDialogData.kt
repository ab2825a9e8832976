/*
 * Pairs an ongoing fueling transaction with its dialog screen configuration, and is Serializable
 * so it can be stored in a Bundle.
 */
package hu.jalbenex.core.ui.pap.ongoing

import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction
import java.io.Serializable

internal data class OngoingTransactionDialogData(
    val ongoingTransaction: FuelingTransaction, 
    val screenConfig: OngoingTransactionDialogScreenConfig
) : Serializable
