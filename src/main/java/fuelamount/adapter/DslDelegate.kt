package fuelamount.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegateAdapter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

// A row delegate of the adapterdelegates library (whose DSL binders take an AdapterDelegateViewHolder) among
// DelegatesAdapter's delegates: it builds and binds its rows through the library's manager, as its only (fallback)
// delegate, whatever view type DelegatesAdapter gives them.
class DslDelegate(
    private val on: (Any?, List<Any?>, Int) -> Boolean,
    delegate: AdapterDelegate<List<Any?>>,
) : DelegateAdapter<Any, Any, RecyclerView.ViewHolder>() {

    private val manager = AdapterDelegatesManager<List<Any?>>().setFallbackDelegate(delegate)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = manager.onCreateViewHolder(parent, 0)

    override fun matches(item: Any, items: List<Any>, position: Int): Boolean = on(item, items, position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder) {}

    fun bind(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) =
        manager.onBindViewHolder(items, position, holder, payloads)
}
