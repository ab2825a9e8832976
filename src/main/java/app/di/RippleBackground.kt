package app.di

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import shape.FractionSize

// Touch feedback for checkable options (filter chips, radio buttons): a ripple clipped to a rounded shape.

private fun Context.rippleColor(): Int {
    val typedValue = TypedValue()
    return if (theme.resolveAttribute(android.R.attr.colorControlHighlight, typedValue, true)) typedValue.data
    else Color.argb(0x1F, 0, 0, 0)
}

private fun Context.dpToPx(dp: Int): Float = dp * resources.displayMetrics.density

/** A ripple over a rounded shape whose corners are [cornerRadiusDp] dp. */
fun Context.createRippleBackground(cornerRadiusDp: Int = 8): Drawable {
    val mask = GradientDrawable().apply {
        cornerRadius = dpToPx(cornerRadiusDp)
        setColor(Color.WHITE)
    }
    return RippleDrawable(ColorStateList.valueOf(rippleColor()), null, mask)
}

/** A ripple whose corners are [cornerSize] of the view's height, inset by [insetDp] dp on every side. */
fun rippleBackground(context: Context, cornerSize: FractionSize, insetDp: Int): Drawable {
    val mask = object : GradientDrawable() {
        override fun onBoundsChange(r: Rect) {
            super.onBoundsChange(r)
            cornerRadius = r.height() * cornerSize.fraction
        }
    }.apply { setColor(Color.WHITE) }
    val ripple = RippleDrawable(ColorStateList.valueOf(context.rippleColor()), null, mask)
    val inset = context.dpToPx(insetDp).toInt()
    return InsetDrawable(ripple, inset)
}
