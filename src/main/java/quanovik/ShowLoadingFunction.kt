/*
 * Callable that marks a permission check as pending on the fragment, then opens the app settings.
 */
package quanovik

import app.ext.openAppSettings
import hu.jalbenex.core.ui.profile.quanovik.QuanoVikFragment

class ShowLoadingFunction<T : QuanoVikFragment>(private val receiver: T) : Function0<Unit>  {
    override fun invoke() {
        receiver.pendingPermissionCheck = true
        receiver.openAppSettings()
    }
}
