package ui

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** Makes the list stop on whole pages (one item at a time) after a fling. */
fun attachSnapHelper(recyclerView: RecyclerView) {
    if (recyclerView.onFlingListener == null) PagerSnapHelper().attachToRecyclerView(recyclerView)
}
