package hu.jalbenex.core.ui.pap.biometricauthentication

import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import privarel.PrivaRelViewModel
import privarel.startPayment as loadPaymentMethodsInBusyState

// Continues the setup flow from the screen's event handling: loads the payment methods in the view model's scope.
internal fun PrivaRelViewModel.startPayment(startingPoint: SetupFlowStartingPoint, typeOfPayment: TypeOfPayment) {
    launchExclusive { loadPaymentMethodsInBusyState(startingPoint, typeOfPayment) }
}
