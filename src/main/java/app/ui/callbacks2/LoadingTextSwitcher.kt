package app.ui.callbacks2

import android.view.animation.Animation
import hu.jalbenex.core.ui.common.RegistrationLoadingView

/** Shows the loading view's next text and starts the animation again. */
class LoadingTextSwitcher(
    private val loadingView: RegistrationLoadingView,
    private val animation: Animation,
) : Runnable {
    override fun run() {
        loadingView.showNextText(animation)
    }
}
