/*
 * Caches the views of a station list row, looked up through the delegate when the holder is built,
 * and carries a StationItemCallback. StationItemBinder reads these fields to fill the row, so
 * renaming or removing a field here affects that binder.
 */
package app.adapters2

import fuelamount.adapter.ItemViewHolder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.StationItem
import hu.jalbenex.core.ui.common.RemoteTextView

class StationItemHolder(delegate: ItemViewHolder<StationItem>, val binder: StationItemCallback) : BaseDelegateHolder<StationItem>(delegate) {

    val addressView = delegate.findView<TextView>(R.id.textStationAddress)
    val distanceView = delegate.findView<TextView>(R.id.textDistance)
    val timeDistanceView = delegate.findView<TextView>(R.id.textTimeDistance)
    val extraServicesView = delegate.findView<TextView>(R.id.textExtraServices)
    /**
     * The three icon slots keep this order; the binder fills them by index and shows the count of
     * any further services in extraServicesView.
     */
    val serviceIconViews = listOf(R.id.imageService1, R.id.imageService2, R.id.imageService3).map { delegate.findView<ImageView>(it) }
    val closedStateView = delegate.findView<RemoteTextView>(R.id.textClosedState)
    val openingHoursView = delegate.findView<RemoteTextView>(R.id.textOpeningHours)
    val migratedView = delegate.findView<View>(R.id.imageStationMigrated)
    val crossBorderView = delegate.findView<TextView>(R.id.textCrossBorder)
}
