/*
 * Loads partner offers for the promotions screen and publishes them as view states. loadOffers
 * runs inside launchExclusive and can first show a loading state. It decides whether the cache
 * counts as expired and fetches on IoDispatcher through the presenter's loyalty interactor. The
 * response is rebuilt into a ServiceResult of TelleTixPagerData. offersData keeps the last
 * successful offers, so a failed load still shows them and emits RetryEvent.
 */
package app.promotions

import app.analytics2.HitBoxTracker
import app.data.AppPreferences
import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.TelleTixData
import hu.jalbenex.core.domain.model.TelleTixPagerData
import kotlinx.coroutines.withContext
import mvi.BaseViewModel
import mvi.IoDispatcher
import mvi.UiEvent

class PromotionsListViewModel(
    val analyticsManager: HitBoxTracker,
    val promotionsListPresenter: PromotionsListPresenter,
    val persistentDataSource: AppPreferences,
) : BaseViewModel<PromotionsViewState>(PromotionsInitialState) {

    object LoadingEvent : UiEvent

    object ClearEvent : UiEvent

    object OffersLoadedEvent : UiEvent

    object RetryEvent : UiEvent

    object ErrorEvent : UiEvent

    val items = arrayListOf<Any>()

    /**
     * Updated only when a load yields a non-null body; each failure path republishes this value
     * unchanged.
     */
    var offersData : TelleTixPagerData? = null

    var pageNumber = 0

    var promoCodes = emptyList<String>()

    val telleTixEnabled = true

    var refreshing = false

    fun loadOffers(forceRefresh: Boolean, showLoading: Boolean) {
        launchExclusive {

            // The loading state carries the previous offers, so existing content can stay visible
            // while refreshing.
            if (showLoading) setState(SwipeRefreshLoading(offersData))
            // Without a stored holder the cache is not treated as expired
            val isCacheExpired = if (forceRefresh) true
            else {
                // forceRefresh wins regardless; otherwise a stored holder whose isValid is false
                // marks the cache expired.
                persistentDataSource.telleTixOfflineData?.let {
                    !it.isValid
                } ?: false
            }
            withContext(IoDispatcher) {
                withContext(IoDispatcher) {
                    promotionsListPresenter.loyaltyInteractor.getTelleTix(
                        isCacheExpired,
                        { PromotionsActionLambda(this@PromotionsListViewModel, 0).invoke() }
                    ).map(TelleTixMapper())
                }.let { serviceResult ->
                    var result: TelleTixPagerData? = null

                    // result is set only when serviceResult is a ServiceResult.Success; it copies
                    // just the offers list into a fresh TelleTixPagerData.
                    if (serviceResult is ServiceResult.Success) result = TelleTixPagerData(
                        telleTixData = TelleTixData(offersList = (serviceResult.body as TelleTixData).offersList)
                    )

                    val result2: ServiceResult<TelleTixPagerData>?

                    if (result == null) {
                        // With no result, the original outcome is kept but its body is mapped to
                        // null.
                        result2 = serviceResult.map { null }
                    } else if (serviceResult is ServiceResult.CachedSuccess) {
                        // A cached response keeps its cached flag, wrapped around the rebuilt
                        // data.
                        result2 = ServiceResult.CachedSuccess(result, serviceResult.cached)
                    } else {
                        // Any other successful path is reported with status 200.
                        result2 = ServiceResult.Success(200, result)
                    }
                    result2
                }
            }.let {
                if (it is ServiceResult.Success) {
                    it.body?.let { offers ->
                        offersData = offers
                        // telleTixEnabled, which is always true, fills the state's
                        // isInternetAvailable field.
                        setState(TelleTixReady(offers, telleTixEnabled))
                    } ?: kotlin.run {
                        // A Success with a null body is handled like a failure: the old offers are
                        // shown and a retry is requested.
                        setState(TelleTixReady(offersData, telleTixEnabled))
                        emitEvent(RetryEvent)
                    }
                } else {
                    setState(TelleTixReady(offersData, telleTixEnabled))
                    emitEvent(RetryEvent)
                }
            }

        }
    }
}
