package app.setupflow2

import android.os.Bundle
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import kotlinx.coroutines.CoroutineScope

// The loader's three steps, as blocks for SetupFlowLoader.launch.

// Checks that the customer has a payment PIN before going on from the starting point.
fun LoadStartingPointCoroutine(
    viewModel: SetupFlowLoader,
    startingPoint: SetupFlowStartingPoint,
    typeOfPayment: TypeOfPayment,
    additionalData: Bundle?
): suspend CoroutineScope.() -> Any? = {
    viewModel.loadStartingPoint(startingPoint, typeOfPayment, additionalData ?: Bundle())
}

// Loads the billing address once the PIN exists.
fun LoadStartingPointWithPaymentCoroutine(
    viewModel: SetupFlowLoader,
    startingPoint: SetupFlowStartingPoint,
    typeOfPayment: TypeOfPayment,
    additionalData: Bundle?
): suspend CoroutineScope.() -> Any? = {
    viewModel.loadStartingPointWithPayment(startingPoint, typeOfPayment, additionalData ?: Bundle())
}

// Loads the stored payment methods when the loader opens.
fun LoadSetupFlowCoroutine(
    viewModel: SetupFlowLoader,
    startingPoint: SetupFlowStartingPoint,
    typeOfPayment: TypeOfPayment,
    additionalData: Bundle?
): suspend CoroutineScope.() -> Any? = {
    viewModel.loadSetupFlow(startingPoint, typeOfPayment, additionalData ?: Bundle())
}
