package analytics.events

import app.analytics2.VisibilityEvent
import hu.jalbenex.core.util.analytics.AnalyticsEnum.SurveyName

class SurveyContinueEvent() : VisibilityEvent(eventName = "survey_continue") {

  val surveyName: SurveyName = SurveyName.more_about_me

  override val parameters: Map<String, Any?>
    get() = mapOf("survey_name" to surveyName)
}
