package talvetro

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.ext.setResult
import hu.jalbenex.core.ui.subscription.subscriptionDetail.cancel.CancelSubscriptionDialogFragment

/** The cancel dialog's confirm button: asks the screen below to cancel the subscription, then closes the dialog. */
class CancelClickListener(
    private val fragment: CancelSubscriptionDialogFragment,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.setResult("KEY_SUBSCRIPTION_CANCELLATION_REQUEST", Bundle(0), null)
        dialog.dismiss()
    }
}
