/*
 * Callback that stores a value on its owner according to type. 0 sets a SummaryPresenter's bitmap,
 * and 1 posts a has-PIN result event. Anything else sets a CircleOutlineProvider's bottom inset
 * from a dimension.
 */
package app.fueling

import hu.jalbenex.core.R
import android.graphics.Bitmap
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.ui.pap.overview.FuelingOverviewViewModel
import ui.outline.CircleOutlineProvider

// Shared callback: [type] selects the owner and the kind of value handled.
class SummaryResultHandler(
    private val owner: Any, private val type: Int
) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        when (type) {
            0 -> (owner as SummaryPresenter).bitmap = response as Bitmap
            1 -> (owner as FuelingOverviewViewModel).postQueuedEvent(
                FuelingOverviewViewModel.OnHasPinResult(response as HasPinResponse)
            )
            else -> (owner as ItemViewHolder<*>).context.resources.getDimensionPixelSize(R.dimen.fab_margin).let { padding ->
                (response as CircleOutlineProvider).bottomInset = if (padding < 0) 0 else padding
            }
        }
    }
}
