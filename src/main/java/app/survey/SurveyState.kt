/*
 * Sealed base of the idle, loading and editing survey states.
 */
package app.survey

sealed class SurveyState
