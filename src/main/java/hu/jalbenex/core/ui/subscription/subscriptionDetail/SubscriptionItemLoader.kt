/*
 * Fetches a subscription item for the given key and type on the IO dispatcher, stores it on the
 * view model and emits Done on success or Loading otherwise.
 */
package hu.jalbenex.core.ui.subscription.subscriptionDetail

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import app.remote.ServiceResult
import app.subscription.clicks.SubscriptionLoading
import app.subscription.clicks.SubscriptionModificationCoroutine

suspend fun SubscriptionDetailViewModel.SubscriptionItemLoader(subscriptionKey: String, subscriptionType: String) {
    // Captured before the loading state is set, so the view model goes back to whatever state it
    // had rather than to idle.
    val lastState = state
    setState(SubscriptionLoading)
    when (val result: ServiceResult<*> = withContext(IoDispatcher) {
        SubscriptionModificationCoroutine(presenter, subscriptionKey, subscriptionType)()
    }) {
        is ServiceResult.Success<*> -> {
            subscription = result.body as SubscriptionItem
            emitEvent(SubscriptionDetailViewModel.Done)
        }
        else -> emitEvent(SubscriptionDetailViewModel.Loading)
    }
    setState(lastState)
}
