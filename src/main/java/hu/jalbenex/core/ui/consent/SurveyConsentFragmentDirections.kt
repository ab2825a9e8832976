/*
 * Supplies the navigation directions from the survey consent screen: each function wraps the given
 * SurveyDetails in a NavDirections toward the survey options or the survey edit destination. The
 * private constructor leaves only the companion functions usable.
 */
package hu.jalbenex.core.ui.consent

import androidx.navigation.NavDirections
import app.consent.ActionSurveyConsentToSurveyEdit
import app.consent.ActionSurveyConsentToSurveyOptions
import hu.jalbenex.core.domain.model.SurveyDetails

class SurveyConsentFragmentDirections private constructor() {
    companion object {
        fun actionSurveyConsentToSurveyOptions(surveyDetails: SurveyDetails): NavDirections =
            ActionSurveyConsentToSurveyOptions(surveyDetails)

        fun actionSurveyConsentToSurveyEdit(surveyDetails: SurveyDetails): NavDirections =
            ActionSurveyConsentToSurveyEdit(surveyDetails)
    }
}
