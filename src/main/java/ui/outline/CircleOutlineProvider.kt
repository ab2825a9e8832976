/*
 * Gives a view an oval outline that is centered horizontally and sits on its bottom edge, raised
 * by bottomInset. A value of -1 for ovalWidth or ovalHeight means the full view width or height.
 * The edges are clipped to the view bounds, then the oval is shifted down by offsetY and given the
 * alpha.
 */
package ui.outline

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.ext.dpToPx
import kotlin.math.max
import kotlin.math.min

class CircleOutlineProvider(
    val context: Context
) : ViewOutlineProvider() {

    var offsetY = 0
    var bottomInset = 0
    val clipToBounds = true
    var ovalWidth = -1
    var ovalHeight = context.resources.dpToPx(30f).toInt()
    var alpha = 1f

    /**
     * Switches to a 90 dp oval at 0.8 alpha, moved 25 pixels down by getOutline's offset.
     */
    fun useLargeOutline() {
        ovalHeight = context.resources.dpToPx(90f).toInt()
        alpha = 0.8f
        offsetY = 25
    }

    override fun getOutline(view: View, outline: Outline) {
        // For example, a 200 px wide view with ovalWidth 100 gives left 50 and right 150, while -1
        // gives 0 and 200.
        val left = (view.width / 2) - (if (ovalWidth == -1) view.width else ovalWidth) / 2
        val clipLeft = if (clipToBounds) max(0, left) else left

        // For example, height 120, ovalHeight 90 and bottomInset 10 give top 20 and bottom 110. A
        // taller oval makes top negative, and clipping raises it to 0.
        val top = view.height - (if (ovalHeight == -1) view.height else ovalHeight) - bottomInset
        val clipTop = if (clipToBounds) max(0, top) else top

        val right = (view.width / 2) + (if (ovalWidth == -1) view.width else ovalWidth) / 2
        val clipRight = if (clipToBounds) min(view.width, right) else right

        val bottom = view.height - bottomInset
        val clipBottom = if (clipToBounds) min(view.height, bottom) else bottom

        outline.setOval(
            clipLeft, clipTop, clipRight, clipBottom
        )

        outline.offset(0, offsetY)
        outline.alpha = alpha
    }
}
