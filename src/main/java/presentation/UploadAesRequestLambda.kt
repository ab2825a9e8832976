package presentation

import androidx.navigation.fragment.findNavController
import app.ext.navigateSafe
import app.survey.ActionSurveyOptionsToSurveyEdit
import app.login.AuthorizationOrSurveyClickHandler
import hu.jalbenex.core.domain.model.SurveyDetails
import hu.jalbenex.core.ui.profile.survey.SurveyOptionsFragment
import javax.inject.Inject

// The two ways on from the survey options: continue the survey in its web page (the first commit's
// AuthorizationOrSurveyClickHandler mode 1), or edit the answers given so far.
class UploadAesRequestLambda @Inject constructor() {

    fun continueSurvey(fragment: SurveyOptionsFragment, surveyDetails: SurveyDetails) {
        AuthorizationOrSurveyClickHandler(fragment, 1).onClick(null)
    }

    fun editSurvey(fragment: SurveyOptionsFragment, surveyDetails: SurveyDetails) {
        fragment.findNavController().navigateSafe(ActionSurveyOptionsToSurveyEdit(surveyDetails))
    }
}
