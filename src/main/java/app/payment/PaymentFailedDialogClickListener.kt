/*
 * Logs an analytics event describing the payment-failed dialog's button, then dismisses the
 * dialog, in that order, on every click.
 */
package app.payment

import android.app.Dialog
import android.view.View
import app.analytics.pap.ResourceAnalyticsEvent
import app.ext.getLocalizedString
import hu.jalbenex.core.ui.pap.dialog.PaymentFailedDialogFragment

class PaymentFailedDialogClickListener(
    val fragment: PaymentFailedDialogFragment,
    val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) = with(fragment) {
        // The event carries the resource entry names of the screen config's title and button, plus
        // the button's localized text.
        analyticsManager.logEvent(
            ResourceAnalyticsEvent(
                requireContext().resources.getResourceEntryName(navArgs.screenConfig.titleResId),
                requireContext().resources.getResourceEntryName(navArgs.screenConfig.buttonResId),
                this.getLocalizedString(navArgs.screenConfig.buttonResId, false)
            )
        )
        // The qualifier is needed because, inside with(fragment), an unqualified name would
        // resolve against the fragment first if it had a member of that name.
        this@PaymentFailedDialogClickListener.dialog.dismiss()
    }
}
