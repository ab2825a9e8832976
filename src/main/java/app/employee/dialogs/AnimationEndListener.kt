/*
 * Animation listener that ignores start and repeat events and, when the animation ends, posts a
 * runnable built from the image view and that same animation.
 */
package app.employee.dialogs

import android.view.animation.Animation
import android.widget.ImageView
import app.ui.anim.AnimationEndRunnable

class AnimationEndListener(
    private val imageView: ImageView,
    private val animation: Animation
) : Animation.AnimationListener {
    override fun onAnimationRepeat(anim: Animation?) {
        // nothing to do
    }

    override fun onAnimationEnd(anim: Animation?) {
        // Posting puts the runnable on the view's message queue, so it runs after this end
        // callback returns rather than inside it.
        imageView.post(AnimationEndRunnable(1, imageView, animation))
    }

    override fun onAnimationStart(anim: Animation?) {
        // nothing to do
    }
}
