/*
 * Maintenance view model that starts in the Loading state and exposes the remote config.
 */
package app.maintenance

import config.RemoteConfig
import mvi.BaseViewModel

class MaintenanceViewModel internal constructor(
    val remoteConfig : RemoteConfig
) : BaseViewModel<MaintenanceState>(MaintenanceStateLoading)
