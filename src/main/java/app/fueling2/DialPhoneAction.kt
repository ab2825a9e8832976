/*
 * Opens the phone dialer with the customer service number already filled in. The number comes from
 * the dialog fragment's localized string lookup, and the resulting string is inserted into a tel:
 * URI.
 */
package app.fueling2

import hu.jalbenex.core.R
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ext.getLocalizedString
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.FuelingInfoAssistanceDialogFragment
import timber.log.Timber

/**
 * Starts the dial action, which displays the number described in R.string.customer_service_phone_number
 */
internal class DialPhoneAction(private val fragment: FuelingInfoAssistanceDialogFragment) : (Context) -> Unit {

    override fun invoke(context: Context) {
        try {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${fragment.getLocalizedString(R.string.customer_service_phone_number, false)}")))
        } catch (exception: ActivityNotFoundException) {
            Timber.e(exception)
        }
    }
}
