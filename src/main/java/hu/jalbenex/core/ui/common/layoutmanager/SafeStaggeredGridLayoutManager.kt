package hu.jalbenex.core.ui.common.layoutmanager

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** Two-column staggered grid that survives the "Inconsistency detected" IndexOutOfBoundsException. */
class SafeStaggeredGridLayoutManager : StaggeredGridLayoutManager(2, VERTICAL) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // the adapter changed under the layout pass; the next pass lays out the new data
        }
    }
}
