/*
 * Routes every RecyclerView callback to one of the delegates, using the delegate's index in
 * constructor order as the view type. getItemViewType finds the first delegate whose matches
 * accepts the item, and onCreateViewHolder asks that delegate for a holder. Bind, recycle, attach
 * and detach then go to the delegate found through the holder's itemViewType.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fuelamount.adapter.ItemViewHolder

// RecyclerView adapter over a list of items: each item is shown by the first delegate that matches it.
@Suppress("UNCHECKED_CAST")
open class DelegatesAdapter<T : List<*>>(vararg delegates: DelegateAdapter<*, *, *>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Casting every delegate to Any type parameters lets one list hold delegates of different item
     * and holder types.
     */
    private val delegates: List<DelegateAdapter<Any, Any, RecyclerView.ViewHolder>> =
        delegates.map { it as DelegateAdapter<Any, Any, RecyclerView.ViewHolder> }

    var items: T? = null

    /**
     * Setting data or items calls no notify method here, so the adapter has to be notified
     * separately after a change.
     */
    var data: T?
        get() = items
        set(value) {
            items = value
        }

    /**
     * With no list set there are zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val list = items as List<Any>
        // The first match wins, so delegate order settles overlaps: if delegates A and B both
        // accept an item, its view type is 0. An item that no delegate accepts fails the check
        // with IllegalStateException.
        val index = delegates.indexOfFirst { it.matches(list[position], list, position) }
        check(index >= 0) { "No delegate for item at position $position: ${list[position]}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(parent)

    /**
     * The bind without payloads passes an empty list, so a bind action always receives a list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = (items as List<Any>)[position]
        // For an ItemViewHolder, the item is stored and its bind action runs before the delegate's
        // onBindViewHolder, so the delegate already sees the current item.
        if (holder is ItemViewHolder<*>) {
            holder._item = item
            holder.bindAction?.invoke(payloads)
        }
        delegates[holder.itemViewType].onBindViewHolder(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegates[holder.itemViewType].onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegates[holder.itemViewType].onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegates[holder.itemViewType].onViewDetachedFromWindow(holder)
    }
}
