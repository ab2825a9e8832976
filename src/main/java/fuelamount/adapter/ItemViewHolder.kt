/*
 * Holds one inflated row view, the callbacks a delegate's binder registers on it, and the item
 * assigned to it, typed as T.
 */
package fuelamount.adapter

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder<T : Any>(view: View) : RecyclerView.ViewHolder(view) {

    // Marks that no item has been assigned to this holder yet
    private object UnsetValue

    val context: Context = view.context

    internal var bindAction: ((payloads: List<Any>) -> Unit)? = null
    internal var recycleAction: (() -> Unit)? = null

    /**
     * This starts as the UnsetValue sentinel rather than null, so reading `item` before assignment
     * fails with a clear message instead of a bad cast.
     */
    internal var _item: Any = UnsetValue

    fun bind(bindAction: (payloads: List<Any>) -> Unit) {
        // Calling bind a second time on the same holder throws IllegalStateException.
        check(this.bindAction == null) { "bind { ... } is already defined. Only one bind { ... } is allowed." }
        this.bindAction = bindAction
    }

    /**
     * The !! throws NullPointerException when no view with this id exists under itemView.
     */
    fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!

    @Suppress("UNCHECKED_CAST")
    val item: T
        get() {
            require(_item !== UnsetValue) { "Item has not been set yet. That is an internal issue." }
            return _item as T
        }
}
