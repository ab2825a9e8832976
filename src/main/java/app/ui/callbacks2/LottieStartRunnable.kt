/*
 * Runs a two-phase Lottie animation on a view. The start composition is set and played once, and
 * an end listener then moves the view onto the loop composition.
 */
package app.ui.callbacks2

import com.airbnb.lottie.LottieComposition
import hu.jalbenex.core.ui.common.StartAndLoopLottieView

/** Plays [start] once on [view]; when it ends, [LottieLoopCoroutine.LottieEndListener] loops [loop]. */
class LottieStartRunnable(
    private val view: StartAndLoopLottieView,
    private val start: LottieComposition,
    private val loop: LottieComposition,
) : Runnable {
    override fun run() {
        view.setComposition(start)
        // A repeatCount of 0 plays the start composition once, so an end event fires for the
        // listener to act on. The listener is added before playAnimation, so it is in place when
        // that end comes.
        view.repeatCount = 0
        view.addAnimatorListener(LottieLoopCoroutine.LottieEndListener(view, loop))
        view.playAnimation()
    }
}
