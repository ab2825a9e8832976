package fuelamount.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.adapter.DelegateAdapter
import kotlin.PublishedApi

class ItemDelegate<I : T, T : Any>(
    @LayoutRes
    private val layoutResId: Int,
    private val match: (item: T, items: List<T>, position: Int) -> Boolean,
    private val bindAction: ItemViewHolder<I>.() -> Unit
) : DelegateAdapter<I, T, ItemViewHolder<I>>() {

    private val inflater: (parent: ViewGroup, layoutRes: Int) -> View = ViewInflater

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<I> {
        val view = inflater(parent, layoutResId)
        return ItemViewHolder<I>(view).apply(bindAction)
    }

    override fun matches(item: I, items: List<T>, position: Int): Boolean = match(item, items, position)

    override fun onBindViewHolder(holder: ItemViewHolder<I>) {
    }

    override fun onViewRecycled(holder: ItemViewHolder<I>) {
        holder.recycleAction?.invoke()
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder<I>) {

    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder<I>) {

    }
}
