package hu.jalbenex.core.ui.pap.fuelinginfo

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.ext.getFormattedString
import app.ext.getLocalizedString
import app.ext.navigateSafe
import hu.jalbenex.core.R
import hu.jalbenex.core.util.PaymentUtils
import timber.log.Timber

// Navigates with the controller of the screen that hosts this one (the fueling info screen), or with its own when it has no parent.
fun Fragment.parentNavigateTo(directions: NavDirections) {
    (parentFragment ?: this).findNavController().navigateSafe(directions)
}

// Formats an amount given in minor units with the number type's pattern.
fun PaymentUtils.convertIntToCurrency(amount: Long, context: Context, type: PaymentUtils.NumberType): String =
    formatAmount(amount, context, type)

// Where the fueling info screen leads.
object FuelingInfoFragmentDirections {
    fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.action_to_dashboard)
}

// Dialogs shared by the fueling info screens.
object DialogUtils {

    // Offers to call customer service; the call opens the dialer with the customer service number.
    fun showContactCustomerServiceDialog(fragment: Fragment) {
        val context = fragment.requireContext()
        val phoneNumber = fragment.getLocalizedString(R.string.customer_service_phone_number, false)
        AlertDialog.Builder(context)
            .setTitle(fragment.getFormattedString(R.string.customer_service_main_title, fragment.getString(R.string.app_name)))
            .setMessage(phoneNumber)
            .setPositiveButton(fragment.getLocalizedString(R.string.contact_customer_service_call, false)) { _, _ ->
                try {
                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
                } catch (exception: ActivityNotFoundException) {
                    Timber.e(exception)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
