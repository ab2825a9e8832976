package binders

import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.pap.garrimex.Pump
import pumplist.PumpListHeader

// A pump row: tapping it hands the pump to onClick; it shows whether it is selected and available.
fun selectableItemBinder(onClick: (Pump) -> Unit): ItemViewHolder<Pump>.() -> Unit = {
    itemView.setOnClickListener { onClick(item) }
    bind {
        itemView.isSelected = item.isSelected
        itemView.isEnabled = item.available
    }
}

// The header row has nothing of its own to show.
fun headerItemBinder(): ItemViewHolder<PumpListHeader>.() -> Unit = {}
