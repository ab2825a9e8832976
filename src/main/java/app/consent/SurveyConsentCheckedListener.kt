package app.consent

import android.widget.CompoundButton
import app.ui.binding.SurveyConsentBinding
import hu.jalbenex.core.ui.consent.SurveyConsentFragment

class SurveyConsentCheckedListener(private val fragment: SurveyConsentFragment): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        (this.fragment.binding!! as SurveyConsentBinding).actionSubmit.isEnabled =
            isChecked
    }
}
