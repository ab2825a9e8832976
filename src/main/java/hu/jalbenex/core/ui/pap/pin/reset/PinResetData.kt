/*
 * Tells the PIN reset screen which payment flow it serves and which result key to report back
 * with.
 */
package hu.jalbenex.core.ui.pap.pin.reset

import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import java.io.Serializable

data class PinResetData(
    val fromOngoingTransaction: Boolean,
    val typeOfPayment: TypeOfPayment
): Serializable
