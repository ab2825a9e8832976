package app.fueling.nav

import android.view.View
import android.widget.CompoundButton
import app.ui.binding.FuelAmountOptionsBinding
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsFragment

class KeepPhoneCloseToggleListener(
    private val fragment: MivoFenOptionsFragment,
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        (fragment.binding as FuelAmountOptionsBinding).keepYourPhoneCloseLabel.visibility =
            if (isChecked) {
                View.VISIBLE
            } else {
                View.GONE
            }
        (fragment.binding as FuelAmountOptionsBinding).billingAddressWarningLabel.visibility =
            if (isChecked) {
                View.VISIBLE
            } else {
                View.GONE
            }
        fragment.updateConfirmEnabled()
    }
}
