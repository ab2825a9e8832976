package app.authorization.registration

import android.widget.CompoundButton
import androidx.core.view.isVisible
import app.ui.binding.RegistrationFormBinding
import hu.jalbenex.core.ui.authorization.registration.RegistrationFragment

class TermsCheckBoxListener(val fragment: RegistrationFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val binding = fragment.getBinding as RegistrationFormBinding
        // The register button stays disabled while a visible consent box is unchecked.
        binding.registerButton.isEnabled = if (
            (!binding.choiceGeneralTermsCheckBox.isChecked && binding.choiceGeneralTermsCheckBox.isVisible) ||
            (!binding.choiceDataProtectionCheckBox.isChecked && binding.choiceDataProtectionCheckBox.isVisible)
        ) {
            false
        } else {
            true
        }
    }
}
