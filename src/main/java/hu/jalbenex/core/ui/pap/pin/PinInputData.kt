/*
 * Carries the authentication source, post-payment flag, ongoing-transaction flag and payment type
 * that the pin screen reads from its navigation arguments.
 */
package hu.jalbenex.core.ui.pap.pin

import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import java.io.Serializable

data class PinInputData(
    val source: AuthenticationSource,
    val isPostPayment: Boolean?,
    val fromOngoingTransaction: Boolean,
    val typeOfPayment: TypeOfPayment,
) : Serializable
