/*
 * Fetches the partner offers through the interactor and turns the result's payload into a TelleTix
 * value with TelleTixMapper.
 */
package app.rewards

import app.remote.ServiceResult

suspend fun RewardsDataSource.reloadLoyaltyJob(
    showLoading: Boolean,
    retryCallback: (() -> Unit)?,
): ServiceResult<RewardsDataSource.TelleTix> {
    return loyaltyInteractor.getTelleTix(
        showLoading,
        retryCallback,
    ).map { TelleTixMapper().invoke(it) as RewardsDataSource.TelleTix }
}
