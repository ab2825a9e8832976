/*
 * Makes horizontal RecyclerView snapping align items to the start edge instead of the centre, and
 * defers to LinearSnapHelper when scrolling vertically. findSnapView picks either the first
 * visible item or the one after it. calculateDistanceToFinalSnap then returns how far that item's
 * left edge sits from the padded start.
 */
package app.di

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

class StartSnapHelper : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        if (layoutManager.canScrollHorizontally()) {
            // Decorated left minus left margin minus left padding; for example, a left of 120,
            // margin of 8 and padding of 16 gives 96 pixels to scroll, with no vertical offset.
            return intArrayOf(
                (layoutManager.getDecoratedLeft(targetView) - (targetView.layoutParams as RecyclerView.LayoutParams).leftMargin - layoutManager.paddingLeft),
                0
            )
        } else {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView)
        }
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        return if (layoutManager is LinearLayoutManager && layoutManager.canScrollHorizontally()) {
            var snapView: View? = null
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            // A boolean: true when the last item is fully shown, in which case no snap view is
            // chosen and the list rests at its end.
            val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
            if (firstVisiblePosition != RecyclerView.NO_POSITION && !lastVisiblePosition) {
                val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition)!!
                val layoutParams = firstVisibleView.layoutParams as RecyclerView.LayoutParams
                // True while at least half the item, margins included, is still on screen. With a
                // width of 200 and no margins, this needs a right edge of 100 or more.
                val containingThird = (layoutManager.getDecoratedRight(firstVisibleView) + layoutParams.rightMargin) >=
                        (layoutManager.getDecoratedMeasuredWidth(firstVisibleView) + layoutParams.leftMargin + layoutParams.rightMargin) / 2
                // The right edge must also lie past the left edge of the list.
                val containingFourth = (layoutManager.getDecoratedRight(firstVisibleView) + layoutParams.rightMargin) > 0
                if (containingThird && containingFourth) {
                    return firstVisibleView
                } else {
                    val lastCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // No snap if the first fully visible item is the last one; otherwise snap to
                    // the item after the first visible one.
                    snapView = if (lastCompletelyVisiblePosition == layoutManager.itemCount - 1) {
                        null
                    } else {
                        layoutManager.findViewByPosition(firstVisiblePosition + 1)
                    }
                }
            }
            snapView
        } else {
            super.findSnapView(layoutManager)
        }
    }
}
