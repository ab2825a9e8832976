package app.rewards

import app.remote.Flow

suspend fun RewardsDataSource.refreshLoyaltyJob(
    showLoading: Boolean,
    retryCallback: (() -> Unit)?,
): Flow<RewardsDataSource.LoyaltyMember> {
    return loyaltyInteractor.getLoyaltyMember(
        showLoading = showLoading,
        retryCallback = retryCallback,
    ).map(LoyaltyResponseMapper(this))
}
