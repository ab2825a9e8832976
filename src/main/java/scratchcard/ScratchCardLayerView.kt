package scratchcard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * The scratch card as the screen shows it: the layer drawn over the card is scratched off under the finger. It reports each
 * scratch, the share of the card scratched off so far, and whether a finger is on the card (the screen stops scrolling then).
 */
class ScratchCardLayerView(context: Context, attrs: AttributeSet?) : ScratchCardView(context, attrs) {

    private val brushRadius = 24 * resources.displayMetrics.density

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) return
        scratchLayerDrawable.draw(scratchCardCanvas)
        viewSizeSet = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || !viewSizeSet) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> scratchCardEventListener?.onTouchEnabledChanged(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scratchCardEventListener?.onTouchEnabledChanged(false)
                return true
            }
        }
        scratchCardCanvas.drawCircle(event.x, event.y, brushRadius, clearPaint)
        invalidate()
        scratchCardEventListener?.onScratchStateChanged(event.x, event.y, true)
        scratchCardEventListener?.onRollChanged(scratchedShare())
        return true
    }

    // The share of the card's pixels whose layer is gone
    private fun scratchedShare(): Float {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.count { Color.alpha(it) == 0 }.toFloat() / pixels.size
    }
}
