/*
 * Serializable holder of an optional payment authentication code, the authentication source, the
 * setup flow starting point and the payment type.
 */
package hu.jalbenex.core.domain.model.pap.biometricid

import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import java.io.Serializable

data class PrivaRelData(
   val paymentAuthenticationCode: String? = null,
   val source: AuthenticationSource,
   val setupFlowStartingPoint: SetupFlowStartingPoint,
   val typeOfPayment: TypeOfPayment
): Serializable
