/*
 * A suspend function object that waits one second, invalidates the offline loyalty data through
 * the view model's preferences, then emits StopEvent; cancelling it during the delay skips both
 * steps.
 */
package hu.jalbenex.core.controller.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedStopCoroutine(
    private val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1_000)
        viewModel.persistentDataSource.invalidateLoyaltyOfflineData()
        viewModel.emitEvent(MainViewModel.StopEvent)
    }
}
