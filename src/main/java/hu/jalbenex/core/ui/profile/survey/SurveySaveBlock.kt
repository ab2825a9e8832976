/*
 * Runs as a coroutine block that awaits SurveyEditViewModel.saveSurvey with the edited details,
 * then calls the optional completion.
 */
package hu.jalbenex.core.ui.profile.survey

import hu.jalbenex.core.domain.model.SurveyDetails
import kotlinx.coroutines.CoroutineScope

// Saves the edited survey, as a block for launchExclusive.
class SurveySaveCoroutine(
    private val viewModel: SurveyEditViewModel,
    private val details: SurveyDetails,
    private val completion: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveSurvey(details)
        // Skipped when saveSurvey throws; a null completion means nothing runs after saving.
        completion?.invoke()
    }
}
