/*
 * Survey question that allows several answers: it passes six fields to SurveyItem and adds
 * maxOptions.
 */
package hu.jalbenex.core.domain.model

class MultiSelectSurveyItem(
    id: Int,
    position: Int,
    key: String,
    title: String,
    isRequired: Boolean,
    surveyOptions: List<SurveyOption>,
    val maxOptions: Int
) : SurveyItem(
    id,
    position,
    key,
    title,
    isRequired,
    surveyOptions,
)
