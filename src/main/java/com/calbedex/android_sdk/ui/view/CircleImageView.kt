/*
 * Clips the picture to a rounded rectangle inset by the border width plus the gap, then strokes
 * the border around it. The setters store their value in a field and redraw. Changing the width or
 * the gap also resets the view's padding, so the picture is laid out inside the ring.
 */
package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

// A story's cover: the picture in a rounded frame, with a border (seen, live or default colour) around it and a
// gap between border and picture.
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private val clipPath = Path()
    private val bounds = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var radius = 0f
    private var borderWidth = 0
    var itemBorderPadding = 0
        private set

    fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    fun setItemBorderPadding(padding: Int?) {
        itemBorderPadding = padding ?: 0
        // Padding equals border plus gap, so the picture's content area starts where the clip
        // starts; a border of 4 and a gap of 2 give 6 px on every side.
        val inset = borderWidth + itemBorderPadding
        setPadding(inset, inset, inset, inset)
    }

    fun setBorderColor(color: Int?) {
        borderPaint.color = color ?: Color.TRANSPARENT
        invalidate()
    }

    fun setBorderWidth(width: Int?) {
        borderWidth = width ?: 0
        borderPaint.strokeWidth = borderWidth.toFloat()
        // Padding depends on the border width, so it is recomputed here.
        setItemBorderPadding(itemBorderPadding)
    }

    override fun onDraw(canvas: Canvas) {
        val inset = (borderWidth + itemBorderPadding).toFloat()
        bounds.set(inset, inset, width - inset, height - inset)
        clipPath.reset()
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        if (borderWidth > 0) {
            // A stroke is centred on its path, so an inset of half the width keeps the whole
            // border inside the view.
            val half = borderWidth / 2f
            bounds.set(half, half, width - half, height - half)
            // Keeps the ring concentric with the picture: with radius 10, gap 2 and border 4, the
            // picture edge is at 6 px and the stroke centre at 2 px, so the radius is 10 + 2 + 2 =
            // 14.
            val outerRadius = radius + itemBorderPadding + half
            canvas.drawRoundRect(bounds, outerRadius, outerRadius, borderPaint)
        }
    }
}
