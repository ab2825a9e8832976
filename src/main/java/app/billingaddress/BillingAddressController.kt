package app.billingaddress

import android.annotation.SuppressLint
import android.content.Context
import app.analytics2.HitBoxTracker
import app.billing.address.BillingAddressPresenter
import app.billing.address.BillingAddressViewModel
import app.data.AppPreferences
import mvi.UIEvent
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper

@SuppressLint("StaticFieldLeak")
class BillingAddressController(

         /** Számlázási címoldal elemeit leíró presenter. */
         val billingAddressPresenter: BillingAddressPresenter,

         /** A SetupFlow lebonyolítását segítő osztály. */
         val setupFlowHelper: SetupFlowHelper,

         /** A perzisztens adathozzáférés absztrakciója. */
         val persistentDataSource: AppPreferences,

         /** Analitikai API. */
         override val analyticsManager: HitBoxTracker,

         /** Alkalmazás-kontextus. */
         context: Context

) : BillingAddressViewModel<BillingState>(
        BillingAddressFailed,
        context,
        billingAddressPresenter,
        analyticsManager
) {

        object NoOpEvent : UIEvent

        /** Saving the billing address failed: the screen shows the general error toast. */
        object ErrorEvent : UIEvent

}
