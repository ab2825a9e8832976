package app.subscription

import android.view.View
import hu.jalbenex.core.domain.model.subscription.AlertBannerType
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment

/**
 * The link under the edit screen's alert banner: a missing billing address opens the address selection,
 * a missing or failed payment opens the stored card selection.
 */
class AlertBannerClickListener(
    private val fragment: EditSubscriptionFragment,
    private val alertBanner: AlertBannerType
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (alertBanner == AlertBannerType.BILLING_ADDRESS_INFORMATION_MISSING ||
            alertBanner == AlertBannerType.WAITING_FOR_PAYMENT_AND_BILLING_ADDRESS_INFORMATION_MISSING
        ) {
            fragment.openBillingAddressSelection()
        } else {
            fragment.openStoredCardSelection()
        }
    }
}
