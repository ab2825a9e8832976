/*
 * Fetches the loyalty member through the interactor and turns the result's payload into a
 * LoyaltyMember with LoyaltyResponseMapper, which is given this data source.
 */
package app.rewards

import app.remote.ServiceResult

suspend fun RewardsDataSource.refreshLoyaltyJob(
    showLoading: Boolean,
    retryCallback: (() -> Unit)?,
): ServiceResult<RewardsDataSource.LoyaltyMember> {
    return loyaltyInteractor.getLoyaltyMember(
        showLoading,
        retryCallback,
    ).map { LoyaltyResponseMapper(this).invoke(it) as RewardsDataSource.LoyaltyMember }
}
