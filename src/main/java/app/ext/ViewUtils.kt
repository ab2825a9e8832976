/*
 * Provides view helpers: a circular outline with a tinted shadow, dp to px conversion, a view's
 * rectangle in window coordinates, and visibility toggles. The ViewUtils object forwards with
 * @JvmStatic so Java callers reach the extensions as static methods.
 */
package app.ext

import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.annotation.ColorRes
import app.core.R
import ui.outline.CircleOutlineProvider

// Java-style holder: ViewUtils.setOutline(view), ViewUtils.dpToPx(8) forward to the extensions below
object ViewUtils {
    @JvmStatic
    fun setOutline(view: View, @ColorRes color: Int = R.color.alpha007, action: (CircleOutlineProvider.() -> Any?)? = null) =
        view.setOutline(color, action)

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.dpToPx()

    @JvmStatic
    fun getBoundsInWindow(view: View): Rect = view.getBoundsInWindow()
}

    fun View.setOutline(@ColorRes color: Int = R.color.alpha007, action: (CircleOutlineProvider.() -> Any?)? = null) {
        CircleOutlineProvider(context).apply {
            // The optional action configures the provider before it is installed as the view's
            // outline provider.
            action?.invoke(this)
            this@setOutline.outlineProvider = this

            // Shadow colour setters exist only from API 28 (P). On older versions only the outline
            // is applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.getColor(color).apply {
                    this@setOutline.outlineAmbientShadowColor = this
                    this@setOutline.outlineSpotShadowColor = this
                }
            }
        }
    }

    /**
     * Convert dp to pixel dimension
     */
    fun Int.dpToPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * getLocationInWindow gives the top-left corner, and width and height extend it. For example,
     * a 100x50 view at (10, 40) yields Rect(10, 40, 110, 90).
     */
    fun View.getBoundsInWindow(): Rect {
        val locations = IntArray(2)
        this.getLocationInWindow(locations)
        val left = locations[0]
        val top = locations[1]
        return Rect(left, top, this.width + left, this.height + top)
    }
/**
 * GONE also removes the view from layout, unlike INVISIBLE.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
