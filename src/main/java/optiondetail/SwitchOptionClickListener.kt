package optiondetail

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ext.setResult
import hu.jalbenex.core.ui.pap.mivofen.detail.FuelAmountOptionDetailFragment

// The customer wants the other fuel amount option: the options screen is told, then shown again.
class SwitchOptionClickListener(private val fragment: FuelAmountOptionDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setResult("KEY_SWITCH_FUEL_AMOUNT_OPTION", true, null)
        fragment.findNavController().popBackStack()
    }
}
