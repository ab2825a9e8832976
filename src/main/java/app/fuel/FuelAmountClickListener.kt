/*
 * Handles one click in one of three ways, chosen by the integer kind given at construction. Kind 0
 * treats target as the prize-game fragment and navigates to the game detail screen. Kind 1 runs
 * target as a no-argument function. Any other kind treats target as the fuel amount view: it reads
 * the entered amount and validates it, stores it as the favourite, updates the presenter's cached
 * amount list in place, and emits that same cache as an update event. The target must have the
 * type its kind expects, or the cast throws ClassCastException.
 */
package app.fuel

import hu.jalbenex.core.R
import android.view.View
import app.ui.nav.NavigationActions
import hu.jalbenex.core.domain.model.pap.mivofen.FuelingAmount
import hu.jalbenex.core.domain.model.pap.mivofen.FuelingAmountData
import hu.jalbenex.core.ui.pwg.entered.PrizeWinningGameEnteredFragment
import androidx.navigation.fragment.NavHostFragment as NavControllerProvider
import mivofen.MivoFenPresenter
import mivofen.MivoFenView

class FuelAmountClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as PrizeWinningGameEnteredFragment
                NavigationActions.navigate(
                    R.id.action_gameEnteredFragment_to_gameDetailFragment,
                    NavControllerProvider.findNavController(fragment),
                    null
                )
            }
            1 -> {
                val action = target as () -> Unit
                action()
            }
            else -> {
                val view = target as MivoFenView
                val number = view.amountInput.floatValue
                // An invalid amount ends the click with no change to storage or the cache.
                if (view.isAmountValid(number)) {
                    val presenter = view.presenter
                    // Converts the amount to hundredths, using round-half-to-even: 3.456 becomes
                    // 345.6 and then 346, while 0.125 becomes 12.5 and then 12.
                    val amountToSet = Math.rint((100f * number).toDouble()).toFloat().toLong()
                    presenter.persistentDataSource.favouriteAmount = amountToSet
                    val dataCache: FuelingAmountData = presenter.fuelingAmountDataCache
                    val existingFavourite = dataCache.fuelingAmounts.firstOrNull()
                    val currentList: MutableList<FuelingAmount> = dataCache.fuelingAmounts
                    // Only a first entry flagged as favourite is replaced, so the list keeps at
                    // most one favourite at its head; a non-favourite first entry stays and shifts
                    // to index 1.
                    if (existingFavourite != null && existingFavourite.isFavourite) {
                        currentList.removeAt(0)
                    }
                    val newAmountToSet = hu.jalbenex.core.domain.model.pap.mivofen.FuelingAmount(
                        amountToSet,
                        true
                    )
                    // The list belongs to the presenter's cache, so this insert changes the cached
                    // data itself before the event carries it out.
                    currentList.add(0, newAmountToSet)
                    presenter.emitEvent(
                        MivoFenPresenter.UpdatedFavouritesReady(dataCache)
                    )
                }
            }
        }
    }
}
