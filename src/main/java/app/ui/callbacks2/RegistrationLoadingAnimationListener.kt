/*
 * On each animation start, puts the view's current loading text into its text view. On each end,
 * posts a LoadingTextSwitcher with the stored animation to that text view, so it runs after this
 * callback returns. Repeats do nothing.
 */
package app.ui.callbacks2

import android.view.animation.Animation
import hu.jalbenex.core.ui.common.RegistrationLoadingView

internal class RegistrationLoadingAnimationListener(
    private val loadingView: RegistrationLoadingView,
    private val animation: Animation,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        RegistrationLoadingView.getLoadingTextView(loadingView).text =
            RegistrationLoadingView.getCurrentLoadingText(loadingView)
    }

    override fun onAnimationRepeat(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        RegistrationLoadingView.getLoadingTextView(loadingView).post(LoadingTextSwitcher(loadingView, this.animation))
    }
}
