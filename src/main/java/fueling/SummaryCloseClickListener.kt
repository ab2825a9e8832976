package fueling

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ext.popToStartDestination
import hu.jalbenex.core.ui.pap.summary.SummaryFragment

// Closes the fueling summary: back to the start screen of the graph.
class SummaryCloseClickListener(
    private val fragment: SummaryFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().popToStartDestination()
    }
}
