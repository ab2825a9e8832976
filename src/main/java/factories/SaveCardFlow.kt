package factories

import hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod.SetupFlowAddPaymentMethodViewModel
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment

/**
 * Saves a new card in the setup flow: loads the payment methods (with the loading view shown); their result event
 * starts the drop-in for the card registration.
 */
suspend fun SetupFlowAddPaymentMethodViewModel.saveCardFlow(
    setupFlowStartingPoint: SetupFlowStartingPoint,
    typeOfPayment: TypeOfPayment,
) {
    setState(SetupFlowAddPaymentMethodState.Loading)
    setupFlowHelper.loadPaymentMethods(this::postQueuedEvent, setupFlowStartingPoint, typeOfPayment, null)
    setState(SetupFlowAddPaymentMethodState.Idle)
}
