package mainscreen

import app.di.MaintenanceConfigManager
import hu.jalbenex.core.controller.main.MainActivity

/** Shows or hides the main screen's maintenance bar as the maintenance flag changes. */
class MaintenanceListener(private val activity: MainActivity) : (MaintenanceConfigManager.Config?) -> Unit {
    override fun invoke(config: MaintenanceConfigManager.Config?) {
        activity.activityHost?.selectItem(config?.maintenance == true, false)
    }
}
