package app.billingaddress

import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment

internal suspend fun BillingAddressController.setupFlowStartCoroutine2(
  startingPoint: SetupFlowStartingPoint,
  paymentType: TypeOfPayment
) {
  // Show loading while the setup flow runs, then restore the previous state.
  val stateBackup = state
  setState(BillingLoading)
  setupFlowHelper.loadPaymentMethods(::postQueuedEvent, startingPoint, paymentType, null)
  setState(stateBackup)
}
