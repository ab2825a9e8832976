/*
 * Fills a prefilter row in three steps. It registers the row for visibility tracking, rebuilds one
 * inflated button per prefilter inside the second container, then shows or hides the first
 * container and the divider according to internet availability. The holder's item must be
 * PrefilterData, or the cast throws.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.view.LayoutInflater
import android.view.View
import app.analytics2.HitBoxTracker
import app.di.getTranslation
import app.ext.setOutline
import clicks.bindClick
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.dashboard.PrefilterData
import hu.jalbenex.core.ui.common.RemoteButton

class PrefilterListBinder(
    private val clickHelper: HitBoxTracker,
    private val holder: ItemViewHolder,
    private val filterSection: PrefilterHolder
) : (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) {
        clickHelper.registerHitBox(
            holder.itemView,
            PrefilterVisibleEventProvider()
        )

        val prefilters = holder.item as PrefilterData

        filterSection.secondContainer.run {
            // Clearing first keeps a rebind of a recycled row from stacking a second set of
            // buttons.
            removeAllViews()
            // Each button is inflated with attachToRoot false, so the RemoteButton cast sees the
            // button itself; it is then added explicitly in also.
            prefilters.preFilters.forEachIndexed { index, it ->
                (LayoutInflater.from(filterSection.delegate.context)
                    .inflate(R.layout.prefilter_item, this, false) as RemoteButton).apply {
                        text = context.getTranslation(it.id, false)
                        // Unmatched icon keys fall back to the empty filter icon.
                        val iconRes = when (it.icon) {
                            "pump_home" -> R.drawable.ic_filter_fuel
                            "car_wash_home" -> R.drawable.ic_filter_carwash
                            "shop_home" -> R.drawable.ic_filter_shop
                            "gastro_home" -> R.drawable.ic_filter_gastronomy
                            "snack_home" -> R.drawable.ic_filter_service
                            else -> R.drawable.ic_filter_empty
                        }
                        // Only the top slot gets a drawable, and 0 leaves the start, end and
                        // bottom slots empty, so the icon sits above the text.
                        setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
                        setOutline()
                        // The index passed is the button's position in preFilters, so it follows
                        // list order.
                        bindClick(PreFilterClickListener(filterSection, it, index))
                    }.also { addView(it) }
            }
        }

        val isInternetAvailable = prefilters.isInternetAvailable
        // Offline, the first container turns INVISIBLE and keeps its space, while the divider
        // turns GONE and collapses.
        listOf(filterSection.firstContainer).forEach {
            it.visibility = if (isInternetAvailable) View.VISIBLE else View.INVISIBLE
        }
        listOf(filterSection.divider).forEach {
            it.visibility = if (isInternetAvailable) View.VISIBLE else View.GONE
        }
    }

}
