/*
 * Holds the fueling-amount screen's cached amount data and the one-off events the view reacts to,
 * starting in the loading state. The view fills the cache after a successful fetch, and both the
 * favourite check and the view's validation read it, so both depend on that fetch having finished
 * first.
 */
package mivofen

import android.annotation.SuppressLint
import app.analytics2.HitBoxTracker
import app.data.AppPreferences
import hu.jalbenex.core.domain.model.pap.mivofen.FuelingAmountData
import mvi.BaseViewModel
import mvi.UiEvent

@SuppressLint("StaticFieldLeak")
class MivoFenPresenter(
    val mivoFenPresenter: MivoFenDependencies,
    val persistentDataSource: AppPreferences,
    val analyticsManager: HitBoxTracker
) : BaseViewModel<MivoFenViewState>(MivoFenViewState.FuelingAmountDataLoading) {


    /**
     * Reading this before the view assigns it throws, so callers check isFuelingAmountDataCached
     * first.
     */
    lateinit var fuelingAmountDataCache: FuelingAmountData

    val isFuelingAmountDataCached: Boolean
        get() = ::fuelingAmountDataCache.isInitialized

    fun isFavouriteAmount(amountValue: Float): Boolean {

        // Rounds the typed amount to hundredths before matching, so 12.5 looks for an entry of
        // 1250 that is also a favourite.
        return (fuelingAmountDataCache.fuelingAmounts.find {
            it.amount == Math.rint((amountValue * 100.0f).toDouble()).toFloat().toLong() && it.isFavourite
        })?.isFavourite ?: false


    }

    object AmountTooLowEvent : UiEvent

    object AmountTooHighEvent : UiEvent

    object LoadFailedEvent : UiEvent

    data class UpdatedFavouritesReady(val fuelingAmountData: FuelingAmountData) : UiEvent


}
