package app.remote

import app.maintenance.Ready as MaintenanceStateReady
import app.maintenance.MaintenanceViewModel

class MaintenanceCheckListener(@JvmField val receiver: Any) : i9.g_2<Any?>,
    i9.e_2<Boolean> {
    @Suppress("UNCHECKED_CAST")
    override fun a(booleanValue: Any?) {
        (receiver as (Any?) -> Any?)(booleanValue)
    }

    override fun onComplete(task: i9.j_2<Boolean>) {
        with(receiver as MaintenanceViewModel) {
            val isMaintenance = remoteConfig.b("ongoing_maintenance").not()
            setState(MaintenanceStateReady(isMaintenance))
        }
    }
}
