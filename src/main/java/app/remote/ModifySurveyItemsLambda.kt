/*
 * Holds survey item changes and, when invoked, sends them all in one BaseRequest to saveSurvey and
 * returns the untyped result.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.customer.ModifySurveyItemRequest

class ModifySurveyItemsLambda(private val repository: CustomerInteractor, private val requests: List<ModifySurveyItemRequest>) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? = repository.customerApi.saveSurvey(BaseRequest(requests))
}
