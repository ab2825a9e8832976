package app.ui.anim

import android.view.animation.Animation
import android.widget.ImageView

/** Run after [animation] ended on [imageView]: kind 1 plays it again (a looping animation), any other kind stops it. */
class AnimationEndRunnable(
    private val kind: Int,
    private val imageView: ImageView,
    private val animation: Animation,
) : Runnable {
    override fun run() {
        if (kind == 1) {
            imageView.startAnimation(animation)
        } else {
            imageView.clearAnimation()
        }
    }
}
