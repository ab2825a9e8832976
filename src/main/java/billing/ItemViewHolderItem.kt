package billing

import fuelamount.adapter.ItemViewHolder

// The item that the row of the holder is bound to.
fun ItemViewHolder<*>.getItem(): Any = item
