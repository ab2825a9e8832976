/*
 * Carries the setup flow's starting point and payment type to the completion screen as one
 * Serializable navigation argument.
 */
package hu.jalbenex.core.ui.pap.setupflow.setupcompleted

import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import java.io.Serializable

data class SetupCompletedData(
    val startingPoint: SetupFlowStartingPoint,
    val typeOfPayment: TypeOfPayment,
) : Serializable
