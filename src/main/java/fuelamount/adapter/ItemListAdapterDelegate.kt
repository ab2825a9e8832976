package fuelamount.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

// An ItemDelegate (this app's row delegate, whose binders take an ItemViewHolder) among the adapterdelegates
// library's delegates, as in its ListDelegationAdapter: the reverse of DslDelegate.
class ItemListAdapterDelegate(private val delegate: ItemDelegate<Any, Any>) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = delegate.matches(items[position], items, position)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = delegate.onCreateViewHolder(parent)

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        holder as ItemViewHolder<*>
        holder._item = items[position]
        holder.bindAction?.invoke(payloads)
    }
}
