package hu.jalbenex.core.ui.profile.survey

import androidx.lifecycle.viewModelScope
import hu.jalbenex.core.domain.model.SurveyDetails
import kotlinx.coroutines.launch
import app.remote.ServiceResult
import app.survey.EditingState
import app.survey.LoadingState

/**
 * Saves the survey items of [details] and reports the outcome as a view state and an event.
 */
fun SurveyEditViewModel.saveSurvey(details: SurveyDetails) {
    viewModelScope.launch {
        state = LoadingState(details)

        val result = surveyEditPresenter.saveSurveyItems(details.surveyItems!!)

        // Server can return NoContent and we still want to be successful.
        if (result is ServiceResult.Success<*> || result == ServiceResult.NoContent) {
            details.isModified = false
            state = EditingState(details)
            emitEvent(SurveyEditViewModel.SaveSucceededEvent)
        } else {
            state = EditingState(details)
            emitEvent(SurveyEditViewModel.SaveFailedEvent)
        }
    }
}
