/*
 * On any checked change, recomputes whether the consent screen's button is enabled from the
 * current state of both checkbox groups. The arguments passed to the listener are not used.
 */
package agencyconsent

import android.widget.CompoundButton
import androidx.core.view.isGone
import hu.jalbenex.core.ui.agency.consent.AgencyConsentFragment

// The button is enabled once every consent that is shown is checked.
class ConsentCheckedChangeListener(
    private val fragment: AgencyConsentFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        with(fragment.binding) {
            // A hidden group counts as accepted, so with both groups gone the button is enabled
            // with nothing checked.
            val generalTermsAccepted = gtcGroup.isGone || generalTermsCheckBox.isChecked
            val dataProtectionAccepted = dataProtectionPolicyGroup.isGone || dataProtectionCheckBox.isChecked
            button.isEnabled = generalTermsAccepted && dataProtectionAccepted
        }
    }
}
