package app.maintenance

import app.config.RemoteConfig
import mvi.BaseViewModel

class MaintenanceViewModel internal constructor(
    private val remoteConfig : RemoteConfig
) : BaseViewModel<MaintenanceState>(MaintenanceStateLoading)
