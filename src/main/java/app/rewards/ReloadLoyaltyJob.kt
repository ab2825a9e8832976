package app.rewards

import app.remote.ServiceResult

suspend fun RewardsDataSource.reloadLoyaltyJob(
    showLoading: Boolean,
    retryCallback: (() -> Unit)?,
): ServiceResult<RewardsDataSource.TelleTix> {
    return loyaltyInteractor.getTelleTix(
        showLoading = showLoading,
        retryCallback = retryCallback,
    ).map(TelleTixMapper())
}
