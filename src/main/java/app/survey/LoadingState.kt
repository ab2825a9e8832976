package app.survey

import hu.jalbenex.core.domain.model.SurveyDetails

class LoadingState(
    val data: SurveyDetails
) : SurveyState() {
    override fun equals(other: Any?): Boolean = false

    override fun toString(): String = "Loading(data=$data)"
}
