/*
 * Opens a reward's details, but goes through FraudWarningActivity first when the current fraud
 * level is Yellow. In that case the coupon id and glow flag are saved on the fragment, where
 * OfferCallback reads them to reopen the details. The anchor view is saved on every call,
 * whichever path is taken.
 */
package dialog

import android.content.Context
import android.content.Intent
import android.view.View
import raltevex.RaltevexHelper
import hu.jalbenex.core.controller.fraud.FraudWarningActivity
import hu.jalbenex.core.data.network.model.customer.FraudLevel
import hu.jalbenex.core.ui.advertisement.PersonalOffersDialogFragment

class FraudCheckHandler(val fragment: PersonalOffersDialogFragment) : (String, Boolean, View) -> Unit {
    override fun invoke(couponId: String, glowEnabled: Boolean, view: View): Unit {
        fragment.anchorView = view
        val raltevexHelper: RaltevexHelper = fragment.imageLoader
        if (raltevexHelper.currentFraudLevel() == FraudLevel.Yellow) {
            fragment.rewardId = couponId
            fragment.glowEnabled = glowEnabled
            val context: Context = fragment.requireContext()
            val intent: Intent = Intent(context, FraudWarningActivity::class.java)
            fragment.resultLauncher.launch(intent)
        } else {
            fragment.openRewardDetails(couponId, glowEnabled, view)
        }
    }
}
