/*
 * Groups the AuthenticationSource, setup-flow starting point and payment type for PIN creation in
 * one Serializable value.
 */
package hu.jalbenex.core.domain.model.pap

import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import java.io.Serializable

data class PinCreateData(
    val source: AuthenticationSource,
    val setupFlowStartingPoint: SetupFlowStartingPoint,
    val typeOfPayment: TypeOfPayment,
) : Serializable
