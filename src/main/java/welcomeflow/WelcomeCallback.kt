package welcomeflow

import android.content.Context
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationData
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationFragment
import hu.jalbenex.core.ui.subscription.purchaseflow.welcome.PurchaseFlowWelcomeFragment

/** The welcome screen's continue link: opens the purchase confirmation with the subscription and the billing addresses. */
class WelcomeCallback(private val fragment: PurchaseFlowWelcomeFragment) : (Context) -> Unit {
    override fun invoke(context: Context) {
        val data = fragment.navArgs.data
        PurchaseFlowConfirmationFragment.Navigator.navigate(
            fragment,
            PurchaseFlowConfirmationData(data.subscription, data.billingAddressList),
            null
        )
    }
}
