/*
 * Decides, on each global positioning, whether the element is fully visible, and writes the result
 * into visibleState. It maps the element's box in root coordinates onto the screen using the
 * hosting View's global and local visible rects. The element must be unclipped by ancestors and
 * lie entirely inside clipRect, or inside the view's visible area when clipRect is null.
 */
package app.ui.effects

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

internal class VisibilityChecker(
    val view: View,
    val clipRect: Rect?,
    val visibleState: MutableState<Boolean?>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        var isVisible = false
        // A detached element is reported as not visible.
        if (layoutCoordinates.isAttached) {
            val globalVisibleRect = android.graphics.Rect()
            val localVisibleRect = android.graphics.Rect()
            // Both calls must succeed. getGlobalVisibleRect returns false when the view has no
            // visible area, and the element then counts as hidden.
            val hasLocalVisibleRect =
                view.getGlobalVisibleRect(globalVisibleRect) && view.getLocalVisibleRect(
                    localVisibleRect
                )
            if (hasLocalVisibleRect) {
                val clipBounds = clipRect ?: globalVisibleRect
                val root = layoutCoordinates.findRootCoordinates()
                // With clipBounds true, ancestor clipping shrinks the box, so a partly clipped
                // element fails the size check below.
                val devicePosition = root.localBoundingBoxOf(layoutCoordinates, true)
                // Global top minus local top gives the view's own top even when it is partly
                // scrolled off. For a global top of 200 and a local top of 50, an element at root
                // y 300 maps to 450.
                val top = devicePosition.topLeft.y + globalVisibleRect.top - localVisibleRect.top
                val bottom =
                    devicePosition.bottomRight.y + globalVisibleRect.top - localVisibleRect.top
                val left = devicePosition.topLeft.x + globalVisibleRect.left
                val right = devicePosition.bottomRight.x + globalVisibleRect.left
                // toInt truncates, so a box 99.6 px high never equals a 100 px height and counts
                // as not visible.
                isVisible =
                    (bottom - top).toInt() == layoutCoordinates.size.height && (right - left).toInt() == layoutCoordinates.size.width &&
                            top >= clipBounds.top &&
                            left >= clipBounds.left &&
                            right <= clipBounds.right &&
                            bottom <= clipBounds.bottom
            }
        }
        visibleState.value = isVisible
    }
}
