/*
 * Carries the authentication source and payment type into the pre-setup PIN screen as a
 * serializable navigation argument.
 */
package hu.jalbenex.core.ui.pap.pin.etc

import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import java.io.Serializable

data class PreSetupPinData(
    val source: AuthenticationSource,
    val typeOfPayment: TypeOfPayment
): Serializable
