package app.ext

import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.annotation.ColorRes
import ui.outline.CircleOutlineProvider

object ViewUtils {
    fun View.setOutline(@ColorRes color: Int = R.color.alpha007, function: (CircleOutlineProvider.() -> Unit)? = null) {
        CircleOutlineProvider(context).apply {
            function?.invoke(this)
            this@setOutline.outlineProvider = this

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

    fun View.getBoundsInWindow(): Rect {
        val locations = IntArray(2)
        this.getLocationInWindow(locations)
        val left = locations[0]
        val top = locations[1]
        return Rect(left, top, this.width + left, this.height + top)
    }
}
