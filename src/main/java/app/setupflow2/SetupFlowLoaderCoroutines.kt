package app.setupflow2

import android.os.Bundle
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import kotlinx.coroutines.CoroutineScope

// The loader's three steps, as blocks for SetupFlowLoader.launch: the billing address first, then the PIN, then the cards.
// The fragment's names for the blocks and the view model's names for the loads are both the first commit's, and they
// do not pair by name: each block runs the load that its step needs.

// Once a billing address is saved: checks that the customer has a payment PIN.
fun LoadStartingPointCoroutine(
    viewModel: SetupFlowLoader,
    startingPoint: SetupFlowStartingPoint,
    typeOfPayment: TypeOfPayment,
    additionalData: Bundle?
): suspend CoroutineScope.() -> Any? = {
    viewModel.loadStartingPoint(startingPoint, typeOfPayment, additionalData ?: Bundle())
}

// Once the PIN exists: loads the stored payment methods.
fun LoadStartingPointWithPaymentCoroutine(
    viewModel: SetupFlowLoader,
    startingPoint: SetupFlowStartingPoint,
    typeOfPayment: TypeOfPayment,
    additionalData: Bundle?
): suspend CoroutineScope.() -> Any? = {
    viewModel.loadSetupFlow(startingPoint, typeOfPayment, additionalData ?: Bundle())
}

// When the loader opens: loads the customer's name, e-mail and saved billing addresses.
fun LoadSetupFlowCoroutine(
    viewModel: SetupFlowLoader,
    startingPoint: SetupFlowStartingPoint,
    typeOfPayment: TypeOfPayment,
    additionalData: Bundle?
): suspend CoroutineScope.() -> Any? = {
    viewModel.loadStartingPointWithPayment(startingPoint, typeOfPayment, additionalData ?: Bundle())
}
