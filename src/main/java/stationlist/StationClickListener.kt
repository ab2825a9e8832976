package stationlist

import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.StationItem

// Sets up a nearby station row: the whole row selects its station, and shows whether it is the selected one.
class StationClickListener(private val onStationClicked: (StationItem) -> Unit) : (ItemViewHolder<StationItem>) -> Unit {
    override fun invoke(holder: ItemViewHolder<StationItem>) {
        holder.itemView.setOnClickListener { onStationClicked(holder.item) }
        holder.bind { holder.itemView.isSelected = holder.item.isSelected }
    }
}
