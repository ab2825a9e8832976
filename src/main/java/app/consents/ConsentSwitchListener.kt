package app.consents

import android.widget.CompoundButton
import app.ui.binding.FragmentConsentsBinding
import hu.jalbenex.core.ui.profile.consents.ConsentsFragment

class ConsentSwitchListener(val fragment: ConsentsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val adapter = fragment
        val b = adapter.binding as FragmentConsentsBinding
        val hasChanges = adapter.generalOffersConsent != b.generalOffersSwitch.isChecked ||
                adapter.personalizedOffersConsent != b.personalizedOffersSwitch.isChecked ||
                adapter.telleTixConsent != b.telleTixSwitch.isChecked
        b.saveButton.isEnabled = hasChanges
    }

}
