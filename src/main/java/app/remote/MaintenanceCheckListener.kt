/*
 * Acts as an untyped Play services task listener. On success it calls the receiver as a function
 * with the result. On completion it treats the receiver as a maintenance view model and publishes
 * a ready state built from remote config.
 */
package app.remote

import app.maintenance.Ready as MaintenanceStateReady
import app.maintenance.MaintenanceViewModel

class MaintenanceCheckListener(@JvmField val receiver: Any) : com.google.android.gms.tasks.OnSuccessListener<Any?>,
    com.google.android.gms.tasks.OnCompleteListener<Boolean> {
    /**
     * The cast is unchecked, so a receiver that is not a one-argument function fails when it is
     * called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(booleanValue: Any?) {
        (receiver as (Any?) -> Any?)(booleanValue)
    }

    override fun onComplete(task: com.google.android.gms.tasks.Task<Boolean>) {
        with(receiver as MaintenanceViewModel) {
            // The value is negated, so a remote true gives Ready(false), and the task result
            // itself is not read.
            val isMaintenance = remoteConfig.getBoolean("ongoing_maintenance").not()
            setState(MaintenanceStateReady(isMaintenance))
        }
    }
}
