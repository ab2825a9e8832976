/*
 * Ties two labels on the options fragment to a toggle: checking it shows both the keep-phone-close
 * and billing-address warnings, unchecking hides both, and the confirm state is recomputed after
 * every change.
 */
package app.fueling.nav

import android.view.View
import android.widget.CompoundButton
import hu.jalbenex.core.databinding.FragmentMivoFenOptionsBinding
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsFragment

class KeepPhoneCloseToggleListener(
    private val fragment: MivoFenOptionsFragment,
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        (fragment.binding as FragmentMivoFenOptionsBinding).keepYourPhoneCloseLabel.visibility =
            if (isChecked) {
                View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so hidden labels take no layout space.
                View.GONE
            }
        (fragment.binding as FragmentMivoFenOptionsBinding).billingAddressWarningLabel.visibility =
            if (isChecked) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Runs after both labels are updated, for checked and unchecked alike.
        fragment.updateConfirmEnabled()
    }
}
