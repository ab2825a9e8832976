/*
 * Adapts a lambda to Rive's event listener interface, passing every notified event straight to it.
 */
package app.rive.compose

import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.RiveEvent

class RiveEventCallbackListener(
    private val onEvent: (RiveEvent) -> Unit,
) : RiveFileController.RiveEventListener {
    override fun notifyEvent(event: RiveEvent) {
        onEvent(event)
    }
}
