/*
 * A survey question answered with one option; every field is passed unchanged to SurveyItem.
 */
package hu.jalbenex.core.domain.model

class SingleSelectSurveyItem(
    id: Int,
    position: Int,
    key: String,
    title: String,
    isRequired: Boolean,
    surveyOptions: List<SurveyOption>
) : SurveyItem(
    id,
    position,
    key,
    title,
    isRequired,
    surveyOptions,
)
