/*
 * Shows a list of mixed items in a RecyclerView by handing each row to a delegate. A row's view
 * type is the index of the first delegate whose matches accepts the item, and the create, bind,
 * recycle and attach calls all go to delegates[viewType], so the order of the delegates decides
 * ties.
 */
package fuelamount.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegateAdapter

// RecyclerView adapter that shows each item with the first delegate that matches it (its view type is the delegate's index).
class DelegatesAdapter(vararg delegates: DelegateItem) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Suppress("UNCHECKED_CAST")
    private val delegates: List<DelegateAdapter<Any, Any, RecyclerView.ViewHolder>> =
        delegates.map { it as DelegateAdapter<Any, Any, RecyclerView.ViewHolder> }

    var items: List<Any> = emptyList()
        set(value) {
            field = value
            // Every assignment rebinds all rows, with no diffing.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // If delegates A and B both match an item, A wins and the view type is 0. No match gives
        // -1, which check turns into an IllegalStateException that names the position and the
        // item.
        val index = delegates.indexOfFirst { it.matches(items[position], items, position) }
        check(index >= 0) { "No delegate matches the item at position $position: ${items[position]}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegates[viewType].onCreateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A full bind goes through the payload path with an empty list.
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is ItemViewHolder<*>) {
            // The holder gets the current item before bindAction runs, so the action reads this
            // row's item and not the one the holder last showed.
            holder._item = items[position]
            holder.bindAction?.invoke(payloads)
        }
        (delegates[holder.itemViewType] as? DslDelegate)?.bind(items, position, holder, payloads)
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
