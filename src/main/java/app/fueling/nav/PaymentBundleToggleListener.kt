/*
 * Reacts to the payment bundle toggle: when it is switched on while no amount is shown yet, it
 * opens the amount selection dialog with the fragment's payment bundle. Whatever the state, it
 * then recomputes whether confirm is enabled.
 */
package app.fueling.nav

import android.view.View
import android.widget.CompoundButton
import androidx.navigation.fragment.findNavController
import app.ext.navigateSafe
import hu.jalbenex.core.databinding.FragmentMivoFenOptionsBinding
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsFragment

class PaymentBundleToggleListener(
    private val fragment: MivoFenOptionsFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        // If an amount row is already visible, turning the toggle on skips the dialog; turning it
        // off never navigates.
        if (isChecked && (fragment.binding as FragmentMivoFenOptionsBinding).selectedAmountFields.visibility != View.VISIBLE) {
            navigateSafe(
                fragment.findNavController(),
                fragment.args.run {
                    // The dialog gets the same PaymentBundle the fragment received as its
                    // navigation argument.
                    ActionMivoFenOptionsToSelectAmountDialog(
                        paymentBundle
                    )
                },
                null
            )
        }
        fragment.updateConfirmEnabled()
    }
}
