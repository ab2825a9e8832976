package app.di

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.n_2

class StartSnapHelper : n_2() {

    override fun b(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        if (layoutManager.o()) {
            return intArrayOf(
                (RecyclerView.LayoutManager.L(targetView) - (targetView.layoutParams as RecyclerView.LayoutParams).leftMargin - layoutManager.paddingLeft),
                0
            )
        } else {
            return super.b(layoutManager, targetView)
        }
    }

    override fun d(layoutManager: RecyclerView.LayoutManager?): View? {
        return if (layoutManager is LinearLayoutManager && layoutManager.o()) {
            var snapView: View? = null
            val firstVisiblePosition = layoutManager.Z0()
            val lastVisiblePosition = (layoutManager.c1(layoutManager.G() - 1, -1, true, false)
                ?.let { RecyclerView.LayoutManager.S(it) } ?: RecyclerView.NO_POSITION) == layoutManager.Q() - 1
            if (firstVisiblePosition != RecyclerView.NO_POSITION && !lastVisiblePosition) {
                val firstVisibleView = layoutManager.B(firstVisiblePosition)
                val layoutParams = firstVisibleView.layoutParams as RecyclerView.LayoutParams
                val containingThird = (RecyclerView.LayoutManager.O(firstVisibleView) + layoutParams.rightMargin) >=
                        (RecyclerView.LayoutManager.N(firstVisibleView) + layoutParams.leftMargin + layoutParams.rightMargin) / 2
                val containingFourth = (RecyclerView.LayoutManager.O(firstVisibleView) + layoutParams.rightMargin) > 0
                if (containingThird && containingFourth) {
                    return firstVisibleView
                } else {
                    val lastCompletelyVisiblePosition = layoutManager.c1(0, layoutManager.G(), true, false)
                        ?.let { RecyclerView.LayoutManager.S(it) } ?: RecyclerView.NO_POSITION
                    snapView = if (lastCompletelyVisiblePosition == layoutManager.Q() - 1) {
                        null
                    } else {
                        layoutManager.B(firstVisiblePosition + 1)
                    }
                }
            }
            snapView
        } else {
            super.d(layoutManager)
        }
    }
}
