package fueling

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ext.popToStartDestination
import app.ext.setResult
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.summary.SummaryFragment

// Closes the fueling summary: back to the start screen of the graph, which shows the fueling's advertisement.
class SummaryCloseClickListener(
    private val fragment: SummaryFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter.bitmap?.let { fragment.setResult("KEY_ADVERTISEMENT_PICTURE", it, R.id.dashboardFragment) }
        fragment.findNavController().popToStartDestination()
    }
}
