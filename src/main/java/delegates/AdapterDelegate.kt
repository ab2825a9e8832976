/*
 * Wraps three lambdas as an AdapterDelegates delegate. For each position the adapter first asks
 * isForViewType; a matching row gets a holder around the inflated layout, and each bind passes the
 * row view, the item and its position to bind.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as ListAdapterDelegate

/** A list delegate for the items that [isForItem] accepts: inflates [layoutRes] and binds each item with [bind]. */
class AdapterDelegate<T>(
    @LayoutRes private val layoutRes: Int,
    private val isForItem: (Any) -> Boolean,
    private val bind: (View, T, Int) -> Unit,
) : ListAdapterDelegate<List<Any>>() {

    /**
     * Only the item at this position is tested; the rest of the list is not looked at.
     */
    override fun isForViewType(items: List<Any>, position: Int) = isForItem(items[position])

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {}

    /**
     * The unchecked cast to T holds only while isForItem accepts nothing but T items. Payloads are
     * ignored, so a partial update reruns the full bind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
        bind(holder.itemView, items[position] as T, position)
}
