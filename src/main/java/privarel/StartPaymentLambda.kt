package privarel

import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment

/** Shows the busy state while the setup flow helper runs, then restores the previous state. */
internal suspend fun PrivaRelViewModel.startPayment(
    startingPoint: SetupFlowStartingPoint,
    paymentType: TypeOfPayment,) {
    val initialValue = state
    setState(BusyState)
    setupFlowHelper.loadPaymentMethods(this::postQueuedEvent, startingPoint, paymentType, null)
            .also { setState(initialValue) }
}
