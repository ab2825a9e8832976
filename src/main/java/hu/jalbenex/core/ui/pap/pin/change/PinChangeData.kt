/*
 * Holds a blocked flag and a payment type as one Serializable value.
 */
package hu.jalbenex.core.ui.pap.pin.change

import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import java.io.Serializable

data class PinChangeData(
    val isBlocked: Boolean,
    val typeOfPayment: TypeOfPayment
) : Serializable
