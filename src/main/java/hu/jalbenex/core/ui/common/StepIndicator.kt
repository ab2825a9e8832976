/*
 * Lays out equal-width step bars in a horizontal row. setTotalSteps rebuilds the bars and
 * setCurrentStep moves the highlight; both repaint through updateSteps. Every bar gets a new
 * rounded GradientDrawable in the active colour for indices up to and including currentStep, and
 * in the grey inactive colour otherwise.
 */
package hu.jalbenex.core.ui.common

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

/** A row of step bars; the steps up to the current one are highlighted. */
class StepIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var totalSteps = 0
    private var currentStep = 0
    /**
     * Uses the theme's colorPrimary, or the fixed fallback when the theme does not define it.
     */
    private val activeColor: Int = themeColor(android.R.attr.colorPrimary, 0xFF0050AA.toInt())
    private val inactiveColor: Int = 0xFFDDDDDD.toInt()

    init {
        orientation = HORIZONTAL
    }

    fun setTotalSteps(count: Int) {
        // A negative count becomes 0, which leaves no bars.
        totalSteps = count.coerceAtLeast(0)
        removeAllViews()
        val gap = dp(4)
        repeat(totalSteps) { index ->
            val bar = View(context)
            // Zero width with weight 1 splits the row evenly. At density 2 each bar is 8 px high
            // with 8 px gaps, so 4 bars in 300 px get (300 - 24) / 4 = 69 px each.
            val params = LayoutParams(0, dp(4), 1f)
            if (index > 0) params.marginStart = gap
            addView(bar, params)
        }
        updateSteps()
    }

    /** [index] is 0-based. */
    fun setCurrentStep(index: Int) {
        // The index is not clamped: -1 highlights no bar, and any index at or past the last bar
        // highlights all of them.
        currentStep = index
        updateSteps()
    }

    private fun updateSteps() {
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                cornerRadius = dp(2).toFloat()
                setColor(if (i <= currentStep) activeColor else inactiveColor)
            }
        }
    }

    /**
     * Truncates the result; for example, 4 dp at density 2.625 gives 10 px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private fun themeColor(attr: Int, fallback: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return fallback
        // A resource reference is resolved through getColor; a literal colour value is used as it
        // is.
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
