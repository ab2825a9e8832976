/*
 * Fetches the survey through the customer interactor and maps the result with
 * SurveyResponseMapper, ignoring the scope.
 */
package profile

import kotlinx.coroutines.CoroutineScope

class CustomerLoadCoroutine(val dependencies: ProfileDependencies) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val initial = dependencies.customerInteractor.getSurvey()
        return initial.map(SurveyResponseMapper())
    }
}
