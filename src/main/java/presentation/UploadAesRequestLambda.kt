package presentation

import app.login.AuthorizationOrSurveyClickHandler
import app.login.SurveyClickHandler
import hu.jalbenex.core.domain.model.SurveyDetails
import hu.jalbenex.core.ui.profile.survey.SurveyOptionsFragment
import javax.inject.Inject

// The two ways on from the survey options: continue the survey in its web page, or edit the answers given so far
// (the first commit's AuthorizationOrSurveyClickHandler and SurveyClickHandler, mode 1).
class UploadAesRequestLambda @Inject constructor() {

    fun continueSurvey(fragment: SurveyOptionsFragment, surveyDetails: SurveyDetails) {
        AuthorizationOrSurveyClickHandler(fragment, 1).onClick(null)
    }

    fun editSurvey(fragment: SurveyOptionsFragment, surveyDetails: SurveyDetails) {
        SurveyClickHandler(fragment, 1).onClick(null)
    }
}
