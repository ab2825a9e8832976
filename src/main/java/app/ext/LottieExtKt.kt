package app.ext

import app.lottie.LottieConfig
import com.airbnb.lottie.LottieAnimationView

lateinit var lottieConfig: LottieConfig


fun LottieAnimationView.resetAnimation() {
    c()
    progress = 0f
}

fun LottieAnimationView.restartAnimation() {
    resetAnimation()
    e()
}
