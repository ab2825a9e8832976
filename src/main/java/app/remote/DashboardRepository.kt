/*
 * Builds the dashboard either from two offline holders in AppPreferences or from the loyalty
 * endpoint. getDashboard reads the stored holders first unless forceRemote is set. When it calls
 * the endpoint, it maps the BaseResponse through DashboardResponseExtractor, and on success it
 * writes the loyaltyData and dashboardExtraData preferences.
 */
package app.remote

import app.data.AppPreferences
import hu.jalbenex.core.data.network.api.LoyaltyApi
import hu.jalbenex.core.data.network.model.dashboard.DashboardResponse
import hu.jalbenex.core.data.persistent.DashboardExtraOfflineData
import timber.log.Timber

class DashboardRepository(
    private val loyaltyApi: LoyaltyApi,
    private val persistentDataSource: AppPreferences
) : BaseInteractor() {

    suspend fun getDashboard(forceRemote: Boolean, onFinallyCallback: (() -> Unit)?): ServiceResult<DashboardResponse> {
        // Serve the persisted dashboard when both offline holders are present
        if (!forceRemote) {
            val persistedLoyaltyData = persistentDataSource.loyaltyOfflineData
            val persistedDashboardExtraData = persistentDataSource.dashboardExtraOfflineData

            if (persistedLoyaltyData != null && persistedDashboardExtraData != null) {
                Timber.tag("DASHBOARD_INTERACTOR")
                Timber.d("Dashboard Data OFFLINE")
                // The combined result counts as cached only when both holders report cached, so
                // one fresh holder makes the flag false.
                val cached = persistedLoyaltyData.cached && persistedDashboardExtraData.cached
                val loyalty = persistedLoyaltyData.value
                val dashboardData = persistedDashboardExtraData.value

                return ServiceResult.CachedSuccess(
                    DashboardResponse(loyalty = loyalty, contentBlocks = dashboardData.dashboardBlocks, news = dashboardData.news), cached
                )
            }
        }

        Timber.tag("DASHBOARD_INTERACTOR")
        Timber.d("Dashboard SERVICE")

        // The callback runs before the request starts, not after it ends, and it runs only on the
        // remote path.
        onFinallyCallback?.invoke()
        val remoteResult = callService(true){
            loyaltyApi.getLoyalty()
        }.map(DashboardResponseExtractor())
        // Persist a successful response, keeping the previously stored news when none came back
        if (remoteResult is ServiceResult.Success) {
            val loyalty = remoteResult.body.loyalty
            if(loyalty != null){
                persistentDataSource.loyaltyData = loyalty
            }
            // A null news list from the server falls back to the stored one, so earlier news
            // survives a response that has none.
            val news = remoteResult.body.news ?: persistentDataSource.dashboardExtraData?.news
            persistentDataSource.dashboardExtraData = DashboardExtraOfflineData(remoteResult.body.contentBlocks, news)
        }
        return remoteResult
    }
}
