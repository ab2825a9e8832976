/*
 * Enables the save button only while at least one of the three consent checkboxes differs from the
 * consent values held on the fragment, rechecking on every check change.
 */
package app.consents

import android.widget.CompoundButton
import hu.jalbenex.core.databinding.FragmentConsentsBinding
import hu.jalbenex.core.ui.profile.consents.ConsentsFragment

class ConsentSwitchListener(val fragment: ConsentsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val adapter = fragment
        val b = adapter.binding as FragmentConsentsBinding
        // Example: a stored general offers consent of true with that box unchecked makes
        // hasChanges true.
        val hasChanges = adapter.generalOffersConsent != b.generalOffersCheckBox.isChecked ||
                adapter.personalizedOffersConsent != b.personalizedOffersCheckBox.isChecked ||
                adapter.telleTixConsent != b.telleTixCheckBox.isChecked
        b.saveButton.isEnabled = hasChanges
    }

}
