/*
 * Sets up a row that hosts its own list. On holder creation it finds the nested RecyclerView and
 * attaches a RecyclerSwipeListener and a DelegatesAdapter built from the given delegate. It then
 * passes an AdapterListUpdater for that adapter to holder.onCreate.
 */
package app.adapters2

import hu.jalbenex.core.R
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ext.RecyclerSwipeListener
import fuelamount.adapter.DelegateItem
import fuelamount.adapter.DelegatesAdapter
import fuelamount.adapter.ItemViewHolder

class NestedRecyclerDelegateInit(private val nestedDelegate: DelegateItem) : (ItemViewHolder<*>) -> Unit {
    override fun invoke(holder:ItemViewHolder<*>) {
        //Recycler View with nested adapter
        val recyclerViewNested = holder.findView<RecyclerView>(R.id.couponsRecyclerViewNested)
        recyclerViewNested.addOnItemTouchListener(RecyclerSwipeListener ())
        val nestedAdapter = DelegatesAdapter(nestedDelegate)
        recyclerViewNested.adapter = nestedAdapter
        // Span all columns when placed in a staggered grid
        val layoutParams = holder.itemView.layoutParams
        // Any other kind of layout params gives null, so the full-span flag is set only inside a
        // staggered grid.
        val param = if(layoutParams is StaggeredGridLayoutManager.LayoutParams){layoutParams} else null
        param?.isFullSpan = true
        holder.onCreate(AdapterListUpdater(nestedAdapter,holder))
    }
}
