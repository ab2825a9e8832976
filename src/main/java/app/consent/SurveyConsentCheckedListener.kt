/*
 * Keeps the survey consent screen's next button enabled exactly while the watched checkbox is
 * checked. The binding!! cast throws if the fragment's binding is null.
 */
package app.consent

import android.widget.CompoundButton
import hu.jalbenex.core.databinding.FragmentSurveyConsentBinding
import hu.jalbenex.core.ui.consent.SurveyConsentFragment

class SurveyConsentCheckedListener(private val fragment: SurveyConsentFragment): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        (this.fragment.binding!! as FragmentSurveyConsentBinding).nextButton.isEnabled =
            isChecked
    }
}
