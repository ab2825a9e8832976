package app.adapters

import fuelamount.adapter.ItemViewHolder

// The delegate binders take the holder without its item type (they cast holder.item themselves)
typealias AnyItemViewHolder = ItemViewHolder<*>
