/*
 * After the normal child drawing, paints stickyView a second time at the current scroll offset, so
 * it appears pinned to the visible top once the content has scrolled past it. Setting stickyView
 * starts a repeating redraw Runnable that keeps invalidating while a view is set, and detaching
 * stops it. The pinned view's offset is the sum of its own and its ancestors' top and left
 * positions, up to this ScrollView.
 */
package hu.jalbenex.core.ui.common

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

/** A ScrollView that keeps [stickyView] drawn at its top once the view has scrolled past it. */
class StickyScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ScrollView(context, attrs, defStyleAttr) {

    private val redraw: Runnable = object : Runnable {
        override fun run() {
            // The loop stops rescheduling itself once stickyView is cleared.
            if (stickyView != null) {
                invalidate()
                // redraws roughly once per frame while a sticky header is set
                postDelayed(this, 16L)
            }
        }
    }

    var stickyView: View? = null
        set(value) {
            field = value
            // Removing the callback first keeps repeated assignments from running several redraw
            // loops at once.
            removeCallbacks(redraw)
            if (value != null) post(redraw)
            invalidate()
        }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val sticky = stickyView ?: return
        val top = topIn(sticky)
        // Example: a sticky view 200 px down the content draws nothing extra at scrollY 150. At
        // scrollY 250 it is drawn at content y 250, which is the top of the visible area.
        if (scrollY > top) {
            canvas.save()
            canvas.translate(leftIn(sticky).toFloat(), scrollY.toFloat())
            sticky.draw(canvas)
            canvas.restore()
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(redraw)
        super.onDetachedFromWindow()
    }

    private fun topIn(view: View): Int {
        var top = view.top
        var parent = view.parent
        // The walk stops at this ScrollView or at the first parent that is not a View.
        while (parent is View && parent !== this) {
            top += parent.top
            parent = parent.parent
        }
        return top
    }

    private fun leftIn(view: View): Int {
        var left = view.left
        var parent = view.parent
        while (parent is View && parent !== this) {
            left += parent.left
            parent = parent.parent
        }
        return left
    }
}
