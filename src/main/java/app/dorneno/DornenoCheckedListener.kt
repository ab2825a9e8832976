/*
 * Recomputes whether the submit button is enabled whenever a checkbox it listens to changes.
 */
package app.dorneno

import android.widget.CompoundButton
import hu.jalbenex.core.controller.dorneno.DornenoActivity

/** Handles checkbox changes: enables the confirm button only when all required checkboxes are checked. */
class DornenoCheckedListener(val activity: DornenoActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val vb = activity.vb
        // Reads both boxes' current state and ignores the callback arguments; for example, terms
        // required and checked with privacy not required gives enabled, while any unchecked
        // required box disables the button.
        val enabled = if (!activity.termsRequired || vb.choiceGeneralTermsCheckBox.isChecked) {
            if (activity.privacyRequired) {
                activity.vb.choiceDataProtectionCheckBox.isChecked
            } else {
                true
            }
        } else {
            false
        }
        vb.submitButton.isEnabled = enabled
    }
}
