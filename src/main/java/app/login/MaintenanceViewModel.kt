/*
 * Starts in Ready and exposes remote config, so a fetch listener can emit the maintenance event or
 * move to Init.
 */
package app.login

import android.annotation.SuppressLint
import config.RemoteConfig
import mvi.BaseViewModel
import mvi.UiEvent

@SuppressLint("StaticFieldLeak")
class MaintenanceViewModel(internal val remoteConfig: RemoteConfig) :
    BaseViewModel<MaintenanceState>(Ready) {

    object OngoingMaintenanceState : UiEvent

    var started = false
}
