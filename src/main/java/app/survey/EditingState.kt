/*
 * Survey state that holds the details being edited. Its equals returns false even when compared
 * with itself.
 */
package app.survey

import hu.jalbenex.core.domain.model.SurveyDetails

class EditingState(
    val data: SurveyDetails
) : SurveyState() {
    val details: SurveyDetails get() = data

    override fun equals(other: Any?): Boolean = false

    override fun toString(): String = "Editing(data=$data)"
}
