package presentation

import androidx.navigation.fragment.findNavController
import app.ext.navigateSafe
import app.survey.ActionSurveyOptionsToSurveyEdit
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.domain.model.SurveyDetails
import hu.jalbenex.core.ui.profile.survey.SurveyOptionsFragment
import javax.inject.Inject

// The two ways on from the survey options: continue the survey in its web page, or edit the answers given so far.
class UploadAesRequestLambda @Inject constructor() {

    fun continueSurvey(fragment: SurveyOptionsFragment, surveyDetails: SurveyDetails) {
        val url = surveyDetails.webViewUrl ?: return
        LinkHandlerActivity.Launcher.start(fragment.requireContext(), url, R.string.more_about_me_screen_title)
    }

    fun editSurvey(fragment: SurveyOptionsFragment, surveyDetails: SurveyDetails) {
        fragment.findNavController().navigateSafe(ActionSurveyOptionsToSurveyEdit(surveyDetails))
    }
}
