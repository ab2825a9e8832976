package app.quavitix.consent

import android.view.View
import android.widget.CompoundButton
import hu.jalbenex.core.databinding.FragmentPrizeWinningGameConsentBinding
import hu.jalbenex.core.ui.pwg.consent.PrizeWinningGameConsentFragment

/**
 * Enables the submit button only while every visible consent check box is checked.
 *
 * @param fragment The fragment whose consent check boxes are watched
 */
internal class ConsentCheckChangeListener(
    private val fragment: PrizeWinningGameConsentFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        with(fragment.binding as FragmentPrizeWinningGameConsentBinding) {
            this.button.isEnabled = (generalTermsCheckBox.isChecked ||
                    generalTermsCheckBox.visibility != View.VISIBLE) && (
                            dataProtectionCheckBox.isChecked ||
                                    dataProtectionCheckBox.visibility != View.VISIBLE)
        }
    }
}
