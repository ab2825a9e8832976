package app.fueling.nav

import android.view.View
import app.ui.binding.FuelAmountOptionsBinding
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsFragment

class SelectOptionClickListener(
    private val fragment: MivoFenOptionsFragment,
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.binding as FuelAmountOptionsBinding).optionOneToggle.isChecked = true
        (fragment.binding as FuelAmountOptionsBinding).optionTwoToggle.isChecked = false
    }
}
