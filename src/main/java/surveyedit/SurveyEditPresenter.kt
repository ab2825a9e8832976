/*
 * Wraps the interactor in a holder once. Each save passes that holder and the answers to the
 * shared saveSurveyItems, and coroutineScope makes the call return only after any child coroutines
 * finish.
 */
package surveyedit

import app.remote.CustomerInteractor
import app.survey.CustomerInteractorHolder
import app.survey.saveSurveyItems
import hu.jalbenex.core.domain.model.SurveyItem
import kotlinx.coroutines.coroutineScope

// Saves the customer's survey answers.
class SurveyEditPresenter(customerInteractor: CustomerInteractor) {

    private val interactor = CustomerInteractorHolder(customerInteractor)

    suspend fun saveSurveyItems(surveyItems: List<SurveyItem>): Any? = coroutineScope { saveSurveyItems(interactor, surveyItems) }
}
