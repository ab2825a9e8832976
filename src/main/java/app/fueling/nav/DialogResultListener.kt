/*
 * Handles the result a dialog posts back to the options fragment; the request key is received but
 * never read. For any close mode other than -1, it shows the selected amount row, fills it with
 * the payment bundle's selected amount formatted as currency inside a localized template, and
 * recomputes whether confirm is enabled.
 */
package app.fueling.nav

import android.os.Bundle
import android.view.View
import app.ext.getFormattedString
import hu.jalbenex.core.databinding.FragmentMivoFenOptionsBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsFragment
import hu.jalbenex.core.util.PaymentUtils

class DialogResultListener(
    private val fragment: MivoFenOptionsFragment,
) :
    (String, Bundle) -> Unit {
    override fun invoke(
        requestKey: String,
        bundle: Bundle,
    ) {
        // Close mode -1: the second option stays checked only if an amount is already shown.
        if (bundle.getInt("KEY_DIALOG_CLOSE_MODE") == -1) {
            // Visibility of the amount row serves as the marker that an amount has already been
            // chosen.
            if ((fragment.binding as FragmentMivoFenOptionsBinding).selectedAmountFields.visibility != View.VISIBLE) {
                (fragment.binding as FragmentMivoFenOptionsBinding).optionTwoToggle.isChecked = false
            }
        } else {
            (fragment.binding as FragmentMivoFenOptionsBinding).selectedAmountFields.visibility =
                View.VISIBLE
            (fragment.binding as FragmentMivoFenOptionsBinding).selectedAmountText.text =
                fragment.args.run {
                    // With no selected amount the let yields null, so the row is made visible
                    // while its text is set to null.
                    paymentBundle.selectedAmount?.let {
                        // The amount is turned into a Long and formatted as currency using the
                        // fragment's context before being placed into the string resource.
                        fragment.getFormattedString(
                            R.string.selected_fueling_amount_monetary,
                            PaymentUtils.formatNumber(
                                it.toLong(),
                                fragment.requireContext(),
                                PaymentUtils.NumberType.Currency
                            )
                        )
                    }
                }
            // Only this branch rechecks the confirm button; the -1 branch changes at most the
            // toggle.
            fragment.updateConfirmEnabled()
        }
    }
}
