/*
 * Supplies a ViewPager2 page callback. On each scroll step it finds the current page view and the
 * next page view inside the pager's RecyclerView and gives both, with the scroll offset, to a
 * ViewHeightSyncAction. That action runs at once and again on later layouts of either page. pager
 * must be set for the callback to do anything.
 */
package app.ui.callbacks2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class PagerScrollSync {
    var pager: ViewPager2? = null
    val pageCallback: ViewPager2.OnPageChangeCallback = PagerScrollCallback()

    inner class PagerScrollCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // The pager's first child is read as its RecyclerView; any failed cast gives null, and
            // the step is skipped.
            val recyclerView: RecyclerView? = pager?.getChildAt(0) as? RecyclerView
            val layoutManager: LinearLayoutManager? = recyclerView?.layoutManager as? LinearLayoutManager
            val panel0: View? = layoutManager?.findViewByPosition(position)
            if (panel0 != null) {
                // This is null on the last page or when the next page isn't laid out yet.
                val panel1: View? = layoutManager?.findViewByPosition(position + 1)
                val selectionRunner = ViewHeightSyncAction(this@PagerScrollSync, panel0, panel1, positionOffset)
                val selectionListener = GlobalLayoutRunner(selectionRunner)
                panel0.getViewTreeObserver().addOnGlobalLayoutListener(selectionListener)
                panel1?.getViewTreeObserver()?.addOnGlobalLayoutListener(selectionListener)
                // Runs the action once now; the layout listener reruns it after later layouts of
                // either page.
                selectionRunner()
            }
        }
    }
}
