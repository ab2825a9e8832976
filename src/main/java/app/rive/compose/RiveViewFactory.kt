/*
 * Creates the RiveAnimationView for a resource name and attaches two listeners before returning
 * it. RivePlayOnceListener receives onReady, the view itself and the played state, and
 * RiveEventCallbackListener receives onEvent.
 */
package app.rive.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.RiveEvent

class RiveViewFactory(
    private val resource: String,
    private val onReady: (RiveAnimationView) -> Unit,
    private val played: MutableState<Boolean>,
    private val onEvent: (RiveEvent) -> Unit
) : (Context) -> RiveAnimationView {
    override fun invoke(context: Context): RiveAnimationView {
            val riveView = RiveAnimationView.Builder(context)
                .setResource(resource)
                .let { RiveAnimationView(it) }
            riveView.registerListener(RivePlayOnceListener(onReady, riveView, played))
            riveView.addEventListener(RiveEventCallbackListener(onEvent))
        return riveView
    }
}
