package app.ext

import android.content.res.Resources
import android.util.TypedValue
import com.google.zxing.qrcode.encoder.ByteMatrix

// Penalty for runs of five or more equal modules in a row or column
fun computePenalty(matrix: ByteMatrix, isHorizontal: Boolean): Int {
    var penty = 0
    val length: Int = if (isHorizontal) matrix.height else matrix.width
    val range: Int = if (isHorizontal) matrix.width else matrix.height
    val array = matrix.array
    for (i in 0 until length) {
        var count = 0
        var prev: Byte = -1
        for (j in 0 until range) {
            val value = if (isHorizontal) array[i][j] else array[j][i]
            if (value.toInt() == prev.toInt()) {
                ++count
            } else {
                if (count >= 5) {
                    penty += count - 2
                }
                count = 1
                prev = value
            }
        }
        if (count >= 5) {
            penty += count - 2
        }
    }
    return penty
}

// dp to the px of the current device
fun Resources.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
