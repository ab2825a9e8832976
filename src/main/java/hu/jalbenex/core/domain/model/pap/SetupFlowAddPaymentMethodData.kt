/*
 * Groups an optional authentication code with the setup-flow starting point and payment type; the
 * code is null when callers leave it out.
 */
package hu.jalbenex.core.domain.model.pap

import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import java.io.Serializable

data class SetupFlowAddPaymentMethodData(
    val authenticationCode: String? = null,
    val setupFlowStartingPoint: SetupFlowStartingPoint,
    val typeOfPayment: TypeOfPayment,
) : Serializable
