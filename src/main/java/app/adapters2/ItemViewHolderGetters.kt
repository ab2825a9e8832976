package app.adapters2

import fuelamount.adapter.ItemViewHolder

// The binders of this package read the holder's item through its getter name
fun ItemViewHolder<*>.getItem(): Any = item

// Sets the holder's bind action (the binders here take the payloads)
fun ItemViewHolder<*>.onCreate(bindAction: (List<Any>) -> Unit) = bind(bindAction)

// The holder's item as the type the binder expects
@Suppress("UNCHECKED_CAST")
fun <T> ItemViewHolder<*>.tItem(): T = item as T

// A view of the holder's item layout, by the name the view holders call
fun <V : android.view.View> ItemViewHolder<*>.findViewById(id: Int): V = findView(id)
