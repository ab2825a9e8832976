/*
 * Reloads the subscription behind a full-screen loader. On success it stores the result on the
 * view model and emits CancellationSuccessful; otherwise it emits LoadError.
 */
package app.subscription

import app.remote.ServiceResult
import app.subscription.EditSubscriptionViewModel.CancellationSuccessful
import app.subscription.EditSubscriptionViewModel.LoadError
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

suspend fun EditSubscriptionViewModel.fetchSubscriptionJob(subscriptionId: String, subscriptionPlanId: String) {
    // Captured so the screen goes back to its previous state whatever the load result.
    val oldState = state

    setState(FullScreenLoadingState)

    when (val response = withContext(IoDispatcher) {
        SubscriptionLoadCoroutine(presenter, subscriptionId, subscriptionPlanId)(this)
    }) {
        is ServiceResult.Success -> {
            subscription = response.body
            emitEvent(CancellationSuccessful)
        }
        else -> {
            emitEvent(LoadError)
        }
    }

    setState(oldState)
}
