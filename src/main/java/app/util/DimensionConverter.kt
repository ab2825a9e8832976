package app.util

import kotlin.math.roundToInt

/** Turns computed lengths into whole pixels for layout params. */
object DimensionConverter {
    /** [pixels] (a length already in pixels, e.g. a fraction of the screen width) rounded to whole pixels. */
    fun toPixels(pixels: Float): Int = pixels.roundToInt()
}
