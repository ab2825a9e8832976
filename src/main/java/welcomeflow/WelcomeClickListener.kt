package welcomeflow

import android.view.View
import hu.jalbenex.core.ui.subscription.purchaseflow.welcome.PurchaseFlowWelcomeFragment

/** A tap on the welcome screen ([mode] 0: anywhere on it) continues to the purchase confirmation. */
class WelcomeClickListener(private val fragment: PurchaseFlowWelcomeFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        WelcomeCallback(fragment).invoke(fragment.requireContext())
    }
}
