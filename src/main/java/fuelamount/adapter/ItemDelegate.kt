/*
 * Turns a layout resource and two lambdas into a delegate for DelegateAdapter. The `on` lambda
 * decides which items this delegate claims. The `binder` lambda sets up each new ItemViewHolder
 * once, when it is created. Recycling runs whatever recycle callback that setup left on the
 * holder.
 */
package fuelamount.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.adapter.DelegateAdapter
import kotlin.PublishedApi

class ItemDelegate<I : T, T : Any>(
    @LayoutRes
    private val layoutRes: Int,
    private val on: T.(items: List<T>, position: Int) -> Boolean,
    private val binder: ItemViewHolder<I>.() -> Unit
) : DelegateAdapter<I, T, ItemViewHolder<I>>() {

    private val inflater: (parent: ViewGroup, layoutRes: Int) -> View = ViewInflater

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<I> {
        val view = inflater(parent, layoutRes)
        // The binder runs once per created holder, not once per bound item, so anything that
        // depends on the item has to be registered inside it, for example through bind { }.
        return ItemViewHolder<I>(view).apply(binder)
    }

    /**
     * The candidate item is the receiver of `on`, and the full list and position are passed too,
     * so a check can look at neighbouring items.
     */
    override fun matches(item: I, items: List<T>, position: Int): Boolean = item.on(items, position)

    override fun onBindViewHolder(holder: ItemViewHolder<I>) {
    }

    override fun onViewRecycled(holder: ItemViewHolder<I>) {
        // If no recycle callback was registered, recycling does nothing.
        holder.recycleAction?.invoke()
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder<I>) {

    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder<I>) {

    }
}
