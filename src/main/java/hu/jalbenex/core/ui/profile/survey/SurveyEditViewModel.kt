/*
 * Holds the survey view state, starting at IdleState, and the presenter used by saveSurvey; its
 * three events report load and save outcomes.
 */
package hu.jalbenex.core.ui.profile.survey

import mvi.BaseViewModel
import mvi.UiEvent
import app.survey.IdleState
import surveyedit.SurveyEditPresenter
import app.survey.SurveyState

class SurveyEditViewModel(val surveyEditPresenter: SurveyEditPresenter) : BaseViewModel<SurveyState>(IdleState) {
    object SaveFailedEvent : UiEvent
    object SaveSucceededEvent : UiEvent
    object LoadFailedEvent : UiEvent
}
