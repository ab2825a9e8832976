/*
 * Binds a StationItem into a StationItemHolder's views; payloads are ignored. It fills the
 * address, distance, travel time, closed state and opening hours. It shows up to three service
 * icons with a "(+n)" overflow label, first moving fallback icons back when several lead the list.
 * Last, it sets the row's click listener, the migrated marker and the cross-border code.
 */
package app.adapters2

import fuelamount.adapter.ItemViewHolder
import android.view.View
import clicks.bindClick
import util.setTextOrHide
import hu.jalbenex.core.domain.model.StationItem

class StationItemBinder(val itemHolder: StationItemHolder, val adapter: ItemViewHolder<StationItem>) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        val item = adapter.item
        // The content description is "ina" followed by the item's index, for example "ina4".
        itemHolder.delegate.itemView.contentDescription = "ina" + item.index
        itemHolder.addressView.text = item.getStationAddress()
        val context = itemHolder.delegate.context
        val distance = item.getDistance(context, false)
        itemHolder.distanceView.text = distance
        val stationTimeDistance = item.getTimeDistance(context)
        itemHolder.timeDistanceView.text = stationTimeDistance
        // The closed-state view is handed to the item instead of being assigned text here.
        item.getClosedStateString(itemHolder.closedStateView, context)
        val openingHours = item.getOpeningHoursString(context)
        itemHolder.openingHoursView.text = openingHours
        var serviceItems = item.services
        // Reordering only happens when there are more than three services and at least two of the
        // first three are fallback icons.
        if (serviceItems.size > 3) {
            val visibleFirstItems = serviceItems.subList(0, 3)
            val iconCount = visibleFirstItems.count { it.isFallbackIcon }
            if (iconCount > 1) {
                // Keeps the first fallback icon in place and moves the other fallback icons to the end
                serviceItems = serviceItems.toMutableList().apply {
                    var i = 0
                    filterTo(ArrayList(), {
                        // The counter i only advances on fallback items, so the predicate skips
                        // the first one. For example, [F1, A, F2, B, F3] becomes [F1, A, B, F2,
                        // F3].
                        it.isFallbackIcon && ++i > 1
                    }).let {
                        removeAll(it)
                        addAll(it)
                    }
                }
            }
        }

        // There is one image view per slot, and a slot shows an icon only when serviceItems has
        // that index. With two services, for example, the third view is hidden.
        itemHolder.serviceIconViews.forEachIndexed { index, imageView ->
            if (index + 1 <= serviceItems.size) {
                imageView.setImageResource(serviceItems[index].serviceIcon)
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
        }
        itemHolder.extraServicesView.visibility = if (serviceItems.size > 3) View.VISIBLE else View.GONE
        // With five services the label reads "(+2)"; with three or fewer the view is hidden, so
        // its zero or negative count is never seen.
        itemHolder.extraServicesView.text = "(+${serviceItems.size - 3})"
        itemHolder.delegate.itemView.bindClick(StationClickListener2(itemHolder, item))
        itemHolder.migratedView.visibility = if (item.migrated) View.VISIBLE else View.GONE
        itemHolder.crossBorderView.setTextOrHide(item.crossBorderRegCode)
    }

}
