/*
 * Bundles the name, email, setup flow starting point and payment type used when adding a billing
 * address.
 */
package hu.jalbenex.core.domain.model.pap.billingaddress

import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import java.io.Serializable

/**
 * Being Serializable, every property type must also be serializable, or writing an instance fails
 * at runtime.
 */
data class AddYourBillingAddressData(
    val fullName: String,
    val email: String,
    val setupFlowStartingPoint: SetupFlowStartingPoint,
    val typeOfPayment: TypeOfPayment
): Serializable
