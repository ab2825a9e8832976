package optiondetail

import android.view.View
import androidx.navigation.fragment.findNavController
import hu.jalbenex.core.ui.pap.mivofen.detail.FuelAmountOptionDetailFragment

// The customer read the option's explanation: back to the fuel amount options.
class FuelAmountOptionClickListener(private val fragment: FuelAmountOptionDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().popBackStack()
    }
}
