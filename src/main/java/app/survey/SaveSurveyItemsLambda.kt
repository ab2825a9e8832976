/*
 * Turns survey items into modify requests and sends them all in one patchSurvey call, returning
 * whatever that call returns.
 */
package app.survey

import hu.jalbenex.core.data.network.model.customer.ModifySurveyItemRequest
import hu.jalbenex.core.data.network.model.customer.SurveyAttributeType
import hu.jalbenex.core.domain.model.MultiSelectSurveyItem
import hu.jalbenex.core.domain.model.SingleSelectSurveyItem
import hu.jalbenex.core.domain.model.SurveyItem
import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.saveSurveyItems(interactor: CustomerInteractorHolder, list: List<SurveyItem>): Any? {
    val items = list.map { item ->
        val type = when (item) {
            is SingleSelectSurveyItem -> SurveyAttributeType.Picklist
            is MultiSelectSurveyItem -> SurveyAttributeType.MultiPicklist
        }
        // Only the keys of selected options are sent. An item with no selected option is sent with
        // an empty key list.
        val optionKeys = item.surveyOptions.filter { it.selected }.map { it.key }
        ModifySurveyItemRequest(item.key, type, optionKeys)
    }
    return interactor.customerInteractor.patchSurvey(items)
}
