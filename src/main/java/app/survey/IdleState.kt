/*
 * The one shared survey state that carries no data.
 */
package app.survey

object IdleState : SurveyState()
