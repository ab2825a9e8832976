/*
 * Runs as a suspend function over a scope. It sets the loading state first and fetches the loyalty
 * member on the IO dispatcher. Back on the calling context, it either sets the loaded state or
 * queues the failure event.
 */
package subscriptions

import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.subscription.filterMySubscriptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

/** Fetches the loyalty member afresh and shows the subscriptions the customer has; a failure closes the screen. */
class LoadSubscriptionsAction(private val viewModel: SubscriptionsViewModel) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.setState(SubscriptionsLoading)
        val result = withContext(IoDispatcher) { viewModel.loyaltyInteractor.getLoyaltyMember(ignoreOfflineData = true) }
        if (result is ServiceResult.Success) {
            // orEmpty turns a null filter result into an empty list, so the loaded state always
            // holds a list.
            viewModel.setState(SubscriptionsLoaded(result.body.subscriptions.filterMySubscriptions().orEmpty()))
        } else {
            viewModel.postQueuedEvent(SubscriptionsViewModel.LoadFailed)
        }
        return Unit
    }
}
