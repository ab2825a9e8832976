package hu.jalbenex.core.ui.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView

/** Plays one animation once, then loops a second one. */
class StartAndLoopLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {

    private var loopListener: Animator.AnimatorListener? = null

    fun playRange(@RawRes startRes: Int, @RawRes loopRes: Int) {
        loopListener?.let { removeAnimatorListener(it) }
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeAnimatorListener(this)
                loopListener = null
                setAnimation(loopRes)
                repeatCount = ValueAnimator.INFINITE
                playAnimation()
            }
        }
        loopListener = listener
        setAnimation(startRes)
        repeatCount = 0
        addAnimatorListener(listener)
        playAnimation()
    }
}
