/*
 * Keeps the thumb as a fraction of the track from 0 to 1. The fraction is set directly while the
 * finger is down and animated toward the snapped value after release. Touch x is mapped to the
 * fraction through toPosition, and onDraw maps it back to pixels. The animator's update listener
 * is built with this view, and refresh copies the animated value into position and redraws. The
 * listener gets the snapped value as soon as the animation starts, not when it ends.
 */
package hu.jalbenex.core.ui.common

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.ui.callbacks2.ColorfulRateSliderAnimatorListener
import kotlin.math.roundToInt

/**
 * A rating slider on a red-to-green track. The thumb follows the finger and, on release,
 * snaps to the nearest value (1..[steps]) and reports it to the final-value listener.
 */
class ColorfulRateSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Values run from 1 to steps; the snap math divides by steps - 1.
     */
    var steps: Int = 10
    /**
     * Thumb fraction of the track: 0 at the left end, 1 at the right.
     */
    private var position = 0f
    private var finalValueSelectedListener: ((Int) -> Unit)? = null
    private val animator = ValueAnimator().apply {
        duration = 150L
        addUpdateListener(ColorfulRateSliderAnimatorListener(this@ColorfulRateSliderView))
    }
    /**
     * Converts the dp sizes below into pixels.
     */
    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }
    private val thumbBorder = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = 0xFF333333.toInt()
    }
    private val track = RectF()

    fun setFinalValueSelectedListener(listener: (Int) -> Unit) {
        finalValueSelectedListener = listener
    }

    /** Redraws at the animated thumb position. */
    fun refresh() {
        (animator.animatedValue as? Float)?.let { position = it }
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Disabled, the view returns false and does not consume the touch.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Stops a scrolling parent from intercepting the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                // Cancelling a running snap lets a new touch take the thumb back at once.
                animator.cancel()
                position = toPosition(event.x)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                position = toPosition(event.x)
                // Snaps to a value. For example, with steps 10 and position 0.5, 0.5 × 9 = 4.5
                // rounds to 5, giving value 6, and the animation target is 5 / 9 ≈ 0.556.
                val value = (position * (steps - 1)).roundToInt() + 1
                animator.setFloatValues(position, (value - 1).toFloat() / (steps - 1))
                animator.start()
                // Reported at once, while the snap animation is still running.
                finalValueSelectedListener?.invoke(value)
            }
            // Cancel releases the parent interception lock set on down and move.
            MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        // While enabled, every event is consumed so the view keeps receiving the gesture.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The thumb spans the height, less the border width. For example, a height of 48 px with a
        // 4 px border gives a radius of 20 px.
        val radius = height / 2f - thumbBorder.strokeWidth
        // The track ends are inset by the radius, so the thumb stays inside the padding at both 0
        // and 1.
        val left = paddingLeft + radius
        val right = width - paddingRight - radius
        val cy = height / 2f
        // The track is 8 dp tall, centred vertically.
        track.set(left, cy - 4 * density, right, cy + 4 * density)
        // The gradient is rebuilt on every draw to match the current track ends. Null positions
        // space red, yellow and green evenly.
        trackPaint.shader = LinearGradient(left, 0f, right, 0f,
            intArrayOf(0xFFE53935.toInt(), 0xFFFDD835.toInt(), 0xFF43A047.toInt()), null, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(track, 4 * density, 4 * density, trackPaint)
        val cx = left + (right - left) * position
        canvas.drawCircle(cx, cy, radius, thumbPaint)
        canvas.drawCircle(cx, cy, radius, thumbBorder)
    }

    private fun toPosition(x: Float): Float {
        val radius = height / 2f
        val left = paddingLeft + radius
        val right = width - paddingRight - radius
        // A view too narrow for a track gives 0. Otherwise x is clamped to the track, so a touch
        // three quarters of the way along gives 0.75.
        return if (right <= left) 0f else ((x - left) / (right - left)).coerceIn(0f, 1f)
    }
}
