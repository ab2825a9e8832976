package app.billingaddress

import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment

/**
 * Egy SetupFlow lebonyolítása.
 *
 * @param startingPoint
 * A SetupFlow induló pontja
 * @param typeOfPayment
 * A tranzakcióhoz megvalósított fizetési mód
 */
suspend fun BillingAddressController.startSetupFlow(
    startingPoint: SetupFlowStartingPoint,
    typeOfPayment: TypeOfPayment
) {
    val backgroundState = state
    setState(BillingLoading)
    setupFlowHelper.checkHasPin(
        this::postQueuedEvent,
        startingPoint,
        typeOfPayment,
        null
    )
    setState(backgroundState)
}
