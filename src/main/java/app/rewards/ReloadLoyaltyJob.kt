package app.rewards

import app.remote.Flow

suspend fun RewardsDataSource.reloadLoyaltyJob(
    showLoading: Boolean,
    retryCallback: (() -> Unit)?,
): Flow<RewardsDataSource.TelleTix> {
    return loyaltyInteractor.getTelleTix(
        showLoading = showLoading,
        retryCallback = retryCallback,
    ).map(TelleTixMapper())
}
