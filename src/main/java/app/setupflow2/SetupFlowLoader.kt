/*
 * View model for the setup-flow loader, starting from SetupFlowLoaderDefaults as its state and
 * forwarding all work to SetupFlowHelper. Each of its three suspend functions hands the helper a
 * bound reference to its own postQueuedEvent, so whatever the helper passes to that callback
 * reaches this view model.
 */
package app.setupflow2

import android.os.Bundle
import app.data.AppPreferences
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import mvi.BaseViewModel

class SetupFlowLoader(
    val persistentDataSource: AppPreferences,
    private val setupFlowHelper: SetupFlowHelper
) : BaseViewModel<SetupFlowLoaderState>(
    SetupFlowLoaderDefaults
) {
    suspend fun loadStartingPoint(
        storageKey: SetupFlowStartingPoint,
        typeOfPayment: TypeOfPayment, bundle: Bundle
    ) = setupFlowHelper.checkHasPin(this::postQueuedEvent, storageKey, typeOfPayment, bundle)

    /**
     * Returns whatever loadBillingAddress returns; storageKey, typeOfPayment and bundle pass
     * through unchanged.
     */
    suspend fun loadStartingPointWithPayment(storageKey: SetupFlowStartingPoint, typeOfPayment: TypeOfPayment, bundle: Bundle) =
        setupFlowHelper.loadBillingAddress(this::postQueuedEvent, storageKey, typeOfPayment, bundle)

    suspend fun loadSetupFlow(
        storageKey: SetupFlowStartingPoint,
        typeOfPayment: TypeOfPayment,
        bundle: Bundle
    ) = setupFlowHelper.loadPaymentMethods(this::postQueuedEvent, storageKey, typeOfPayment, bundle)
}
