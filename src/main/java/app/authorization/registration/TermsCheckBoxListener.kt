/*
 * Recomputes the continue button's enabled state from both consent boxes rather than from the
 * isChecked argument. The same listener therefore gives the right result whichever box changed. A
 * hidden box counts as accepted: with terms hidden and data protection checked, the button is
 * enabled.
 */
package app.authorization.registration

import android.widget.CompoundButton
import androidx.core.view.isVisible
import hu.jalbenex.core.databinding.FragmentRegistrationBinding
import hu.jalbenex.core.ui.authorization.registration.RegistrationFragment

class TermsCheckBoxListener(val fragment: RegistrationFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val binding = fragment.binding as FragmentRegistrationBinding
        // The register button stays disabled while a visible consent box is unchecked.
        binding.continueButton.isEnabled = if (
            (!binding.termsCheckBox.isChecked && binding.termsCheckBox.isVisible) ||
            (!binding.dataProtectionCheckBox.isChecked && binding.dataProtectionCheckBox.isVisible)
        ) {
            false
        } else {
            true
        }
    }
}
