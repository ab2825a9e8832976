/*
 * Fetches one activity's transaction on the I/O dispatcher and maps it to details. It then
 * publishes the outcome through the presenter's state after returning from the I/O context. A
 * success becomes a ready state holding the mapped body, and any other result becomes not-ready.
 */
package activitydetails

import app.remote.ActivityDetailsMapper
import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.ActivityDetails
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

class LoadActivityDetailsLambda(
    private val presenter: ActivityDetailsPresenter,
    private val activityId: String
) {

    suspend operator fun invoke() {
        val response = withContext(IoDispatcher) {
            presenter.presenter.loyaltyInteractor.getTransaction(activityId)
                .map(ActivityDetailsMapper())
        }
        when (response) {
            is ServiceResult.Success -> {
                presenter.setState(ActivityDetailsReady(response.body as ActivityDetails))
            }
            else -> {
                presenter.setState(ActivityDetailsNotReady())
            }
        }
    }
}
