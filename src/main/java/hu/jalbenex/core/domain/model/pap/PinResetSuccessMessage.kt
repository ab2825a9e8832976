/*
 * Pairs a success toast message with its payment type in one Serializable value.
 */
package hu.jalbenex.core.domain.model.pap

import hu.jalbenex.core.domain.model.SuccessToastMessage
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import java.io.Serializable

data class PinResetSuccessMessage(
    val message: SuccessToastMessage,
    val typeOfPayment: TypeOfPayment,
) : Serializable
