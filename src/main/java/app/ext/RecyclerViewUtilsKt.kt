/*
 * getFirstChildView returns the first laid-out child, or null when there is none; attachSnapHelper
 * binds a new StartSnapHelper.
 */
package app.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di.StartSnapHelper

fun RecyclerView.getFirstChildView(): View? = if (this.childCount > 0) getChildAt(0) else null

fun RecyclerView.attachSnapHelper() {
    StartSnapHelper().apply { attachToRecyclerView(this@attachSnapHelper) }
}
