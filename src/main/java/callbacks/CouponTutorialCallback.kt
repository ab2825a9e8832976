package callbacks

import android.content.Intent
import hu.jalbenex.core.controller.loyaltycard.AboutScanningActivity
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity

/** The tutorial card of the loyalty card opens the screen that explains scanning. */
class CouponTutorialCallback(private val activity: LoyaltyCardActivity) : () -> Unit {

    override fun invoke() {
        activity.startActivity(Intent(activity, AboutScanningActivity::class.java))
    }
}
