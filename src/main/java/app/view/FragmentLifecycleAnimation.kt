package app.view

import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import hu.jalbenex.core.R

// Hands a screen's lifecycle on to its placeholder animation: 0 started, 1 stopped, 2 paused, 3 resumed.
fun setListener(fragment: Fragment, state: Int) {
    val animation = fragment.view?.findViewById<LottieAnimationView>(R.id.lottie_placeholder) ?: return
    when (state) {
        0, 3 -> animation.resumeAnimation()
        else -> animation.pauseAnimation()
    }
}
