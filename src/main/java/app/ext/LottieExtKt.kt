/*
 * Holds a shared Lottie configuration and restarts animations from their first frame; lottieConfig
 * must be assigned before use.
 */
package app.ext

import com.airbnb.lottie.LottieConfig
import com.airbnb.lottie.LottieAnimationView

lateinit var lottieConfig: LottieConfig


fun LottieAnimationView.resetAnimation() {
    cancelAnimation()
    progress = 0f
}

fun LottieAnimationView.restartAnimation() {
    resetAnimation()
    playAnimation()
}
