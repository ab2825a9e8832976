/*
 * On click, opens the quit-fueling dialog from the subscription purchase confirmation screen. The
 * dialog data is built for the subscription purchase flow, with payment-flow authentication and
 * the confirmation screen as the previous screen.
 */
package app.payment.methods

import hu.jalbenex.core.R
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ext.navigateIfNotSelf
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingDialogData
import hu.jalbenex.core.ui.pap.quitfueling.QuitFuelingScreenConfig
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationFragment
import java.io.Serializable

class QuitFuelingClickListener(val fragment: PurchaseFlowConfirmationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val quitFuelingDialogData = QuitFuelingDialogData(
            QuitFuelingScreenConfig.SUBSCRIPTION_PURCHASE_FLOW, null, null,
            AuthenticationSource.PAYMENT_FLOW, previousScreenName = ScreenName.SUBSCRIPTION_PURCHASE_CONFIRMATION
        )
        // The nav controller is looked up from the fragment at click time, so the fragment must
        // still sit inside a navigation host or this call throws.
        val navController = NavHostFragment.findNavController(fragment)
        val bundle = Bundle()
        // The data is stored under the key "data", as a Parcelable if its class implements
        // Parcelable and otherwise as a Serializable.
        if (Parcelable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
            bundle.putParcelable("data", quitFuelingDialogData as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(QuitFuelingDialogData::class.java)) {
                // A class that is neither throws here on click, before any navigation starts.
                throw UnsupportedOperationException(
                    QuitFuelingDialogData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("data", quitFuelingDialogData as Serializable)
        }
        navController.navigateIfNotSelf(R.id.navigateToQuitFueling, bundle, null, null)
    }
}
