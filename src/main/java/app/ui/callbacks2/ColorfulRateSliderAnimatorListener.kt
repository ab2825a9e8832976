/*
 * Calls refresh on the given colour rate slider on every frame update of the ValueAnimator it is
 * registered with.
 */
package app.ui.callbacks2

import android.animation.ValueAnimator
import hu.jalbenex.core.ui.common.ColorfulRateSliderView

internal class ColorfulRateSliderAnimatorListener(
    private val colorSlider: ColorfulRateSliderView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        colorSlider.refresh()
    }
}
