/*
 * Runs reloadLoyaltyJob on the IO dispatcher and returns its result, suspending the caller without
 * blocking it.
 */
package app.rewards

import kotlinx.coroutines.withContext
import mvi.IoDispatcher

internal suspend fun RewardsDataSource.loyaltyLoadJob(
    showLoading: Boolean,
    retryCallback: (() -> Unit)?,
) = withContext(IoDispatcher.dispatcher) {
    reloadLoyaltyJob(
        showLoading = showLoading,
        retryCallback = retryCallback,
    )
}
