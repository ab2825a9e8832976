/*
 * Passes drawing, alpha, color filter, opacity and bounds on to an optional inner drawable. When
 * that drawable is null, each setter does nothing and each getter returns 0.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

class DrawableWrapper(
    @JvmField val drawable: Drawable?
) : Drawable() {

    override fun draw(canvas: Canvas) {
        drawable?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        drawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable?.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return drawable?.opacity ?: 0
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        // The wrapper keeps its own bounds as well, so its getBounds matches the inner drawable's.
        super.setBounds(left, top, right, bottom)
        drawable?.setBounds(left, top, right, bottom)
    }

    // The intrinsic size is taken from the wrapped drawable's current bounds
    override fun getIntrinsicHeight(): Int {
        // For example, bounds of (0, 0, 100, 40) give a height of 40 and a width of 100.
        return drawable?.bounds?.height() ?: 0
    }

    override fun getIntrinsicWidth(): Int {
        return drawable?.bounds?.width() ?: 0
    }
}
