package ui.callbacks

import android.content.Context
import kotlin.math.roundToInt

/** Density conversions of the stories views: a size in dp as pixels of the context's display (null without a context or size). */
object DimensionUtil {
    @JvmStatic
    fun toPx(context: Context?, dp: Int?): Int? {
        if (context == null || dp == null) return null
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }

    @JvmStatic
    fun getDpValue(context: Context?, dp: Int?): Int? = toPx(context, dp)
}
