/*
 * Builds the "survey_continue" visibility event. No constructor argument sets the survey name, so
 * it is always more_about_me.
 */
package analytics.events

import app.analytics2.VisibilityEvent
import hu.jalbenex.core.util.analytics.AnalyticsEnum.SurveyName

class SurveyContinueEvent() : VisibilityEvent(eventName = "survey_continue") {

  val surveyName: SurveyName = SurveyName.more_about_me

  override fun getParameters(): Map<String, Any?> = mapOf("survey_name" to surveyName)
}
