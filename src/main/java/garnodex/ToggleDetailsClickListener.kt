/*
 * Switches the offer details between two visual states, changing the button label, the arrow icon
 * and the description's visibility together. The target is cast only at click time, so a
 * mismatched target type fails only when clicked.
 */
package garnodex

import android.app.Dialog
import android.view.View
import app.ext.getLocalizedString
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.partnerofferdetails.GarnoDexDetailFragment
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition

// Mode 0 toggles the long description of a partner offer fragment; any other mode dismisses a dialog.
class ToggleDetailsClickListener(
    private val target: View.OnCreateContextMenuListener,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // A mode of 0 with a target of any other type throws ClassCastException here.
                val fragment = target as GarnoDexDetailFragment
                val binding = fragment.binding
                // Started before the visibility change so that the change inside the container is
                // animated.
                TransitionManager.beginDelayedTransition(binding.contentContainer, AutoTransition())

                // Any visibility other than VISIBLE, INVISIBLE included, counts as collapsed and
                // leads to expanding.
                if (binding.longDescription.visibility == View.VISIBLE) {
                    binding.showDetailsButton.text = fragment.getLocalizedString(R.string.details_collapsed_text, false)
                    binding.showDetailsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_arrow_black_down, 0)
                    binding.longDescription.visibility = View.GONE
                } else {
                    binding.showDetailsButton.text = fragment.getLocalizedString(R.string.details_expanded_text, false)
                    binding.showDetailsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_arrow_black_up, 0)
                    binding.longDescription.visibility = View.VISIBLE
                }
            }
            else -> (target as Dialog).dismiss()
        }
    }
}
