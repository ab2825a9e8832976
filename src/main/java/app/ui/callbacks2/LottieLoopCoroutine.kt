package app.ui.callbacks2

import Ah.H_2
import Ah.P_2
import Ah.e_2
import android.animation.Animator
import android.animation.ValueAnimator
import hu.jalbenex.core.ui.common.StartAndLoopLottieView
import x6.h_2
import x6.q_2

class LottieLoopCoroutine(
    private val minDurationMillis: Long,
    private val view: StartAndLoopLottieView,
    private val sourceIndex: Int,
    private val fallbackIndex: Int
) {
    suspend fun load(scope: H_2) {
        val begin = System.currentTimeMillis()
        val sourceCompositionTask = e_2.a(scope) {
            q_2.g(view.context, q_2.l(view.context, sourceIndex), sourceIndex).a!!
        }
        val fallbackCompositionTask = e_2.a(scope) {
            q_2.g(view.context, q_2.l(view.context, fallbackIndex), fallbackIndex).a!!
        }
        val sourceComposition = sourceCompositionTask.A()
        val fallbackComposition = fallbackCompositionTask.N()
        val elapsedTime = System.currentTimeMillis() - begin
        val remainingTime = minDurationMillis - elapsedTime
        // Wait out the rest of the minimum duration before starting playback
        P_2.a(remainingTime)
        view.post(LottieStartRunnable(view, sourceComposition, fallbackComposition))
    }

    class LottieEndListener(private val view: StartAndLoopLottieView, private val composition: h_2?) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            view.k.e.removeListener(this)
            view.composition = composition
            view.repeatCount = ValueAnimator.INFINITE
            view.e()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
