package app.filter

import fuelamount.adapter.ItemViewHolder

// The item a filter row's holder is bound to, read the way the binders here read it.
fun ItemViewHolder<*>.getItem(): Any = item
