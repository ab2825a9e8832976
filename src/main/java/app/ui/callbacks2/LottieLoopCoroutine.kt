/*
 * Loads two Lottie compositions from raw resources side by side, waits until a minimum time has
 * passed since loading began, then posts the start of playback to the view. LottieEndListener,
 * once the animation it watches ends, detaches itself, swaps in its composition if it has one and
 * loops it forever.
 */
package app.ui.callbacks2

import android.animation.Animator
import android.animation.ValueAnimator
import hu.jalbenex.core.ui.common.StartAndLoopLottieView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class LottieLoopCoroutine(
    private val minDurationMillis: Long,
    private val view: StartAndLoopLottieView,
    private val sourceIndex: Int,
    private val fallbackIndex: Int
) {
    /**
     * Suspends until both loads finish and the minimum duration has passed; a load with no value
     * throws at the !! and the exception surfaces from await.
     */
    suspend fun load(scope: CoroutineScope) {
        val begin = System.currentTimeMillis()
        // Both tasks are started before either is awaited, so the two loads can overlap.
        val sourceCompositionTask = scope.async {
            LottieCompositionFactory.fromRawResSync(view.context, sourceIndex).value!!
        }
        val fallbackCompositionTask = scope.async {
            LottieCompositionFactory.fromRawResSync(view.context, fallbackIndex).value!!
        }
        val sourceComposition = sourceCompositionTask.await()
        val fallbackComposition = fallbackCompositionTask.await()
        val elapsedTime = System.currentTimeMillis() - begin
        // Example: with a minimum of 1000 ms and loads taking 300 ms, this waits 700 ms; if the
        // loads took longer, the value is negative and delay returns at once.
        val remainingTime = minDurationMillis - elapsedTime
        // Wait out the rest of the minimum duration before starting playback
        delay(remainingTime)
        // Posting hands the start of playback to the view's UI thread.
        view.post(LottieStartRunnable(view, sourceComposition, fallbackComposition))
    }

    class LottieEndListener(private val view: StartAndLoopLottieView, private val composition: LottieComposition?) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Detaching first makes this run only for the first end, not for the looping playback
            // it starts.
            view.removeAnimatorListener(this)
            // A null composition keeps the current one and just loops it.
            composition?.let { view.setComposition(it) }
            view.repeatCount = ValueAnimator.INFINITE
            view.playAnimation()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
