/*
 * Expands or collapses the summary details section on click and relabels the toggle to match.
 */
package app.fueling

import hu.jalbenex.core.R
import android.view.View
import androidx.core.view.isVisible
import hu.jalbenex.core.ui.pap.summary.SummaryFragment
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition

class SummaryDetailsToggleListener(
    private val fragment: SummaryFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val binding = fragment.binding
        // Must run before the visibility change so that AutoTransition animates it within
        // couponView.
        TransitionManager.beginDelayedTransition(binding.couponView, AutoTransition())
        binding.detailsContainer.isVisible = !binding.detailsContainer.isVisible
        // Reads the new visibility: shown details offer "hide" with an up arrow, and hidden ones
        // offer "show" with a down arrow.
        if (binding.detailsContainer.isVisible) {
            fragment.setTitleAndIcon(R.string.summary_hide_details, R.drawable.mol_ic_outline_arrow_up)
        } else {
            fragment.setTitleAndIcon(R.string.summary_show_details, R.drawable.mol_ic_outline_arrow_down)
        }
    }
}
