package app.ui.callbacks2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class PagerScrollSync {
    var pager: ViewPager2? = null
    val pageCallback: ViewPager2.e_2 = PagerScrollCallback()

    inner class PagerScrollCallback : ViewPager2.e_2() {
        override fun b(positionOffset: Float, position: Int, positionOffsetPixels: Int) {
            val recyclerView: RecyclerView? = pager?.getChildAt(0) as? RecyclerView
            val layoutManager: LinearLayoutManager? = recyclerView?.layoutManager as? LinearLayoutManager
            val panel0: View? = layoutManager?.B(position)
            if (panel0 != null) {
                val panel1: View? = layoutManager?.B(position + 1)
                val selectionRunner = ViewHeightSyncAction(this@PagerScrollSync, panel0, panel1, positionOffset)
                val selectionListener = GlobalLayoutRunner(selectionRunner)
                panel0.getViewTreeObserver().addOnGlobalLayoutListener(selectionListener)
                panel1?.getViewTreeObserver()?.addOnGlobalLayoutListener(selectionListener)
                selectionRunner()
            }
        }
    }
}
