package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// One kind of row of a delegating RecyclerView adapter: says which items it shows and builds their view holders.
abstract class DelegateAdapter<I : T, T : Any, VH : RecyclerView.ViewHolder> {

    abstract fun onCreateViewHolder(parent: ViewGroup): VH

    abstract fun matches(item: I, items: List<T>, position: Int): Boolean

    abstract fun onBindViewHolder(holder: VH)

    open fun onViewRecycled(holder: VH) {}

    open fun onViewAttachedToWindow(holder: VH) {}

    open fun onViewDetachedFromWindow(holder: VH) {}
}
