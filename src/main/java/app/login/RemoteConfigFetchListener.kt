/*
 * When a remote config fetch completes, reads flags from the view model's config. Ongoing
 * maintenance emits a one-off event; otherwise the state becomes Init, carrying the migration
 * flag.
 */
package app.login

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class RemoteConfigFetchListener(private val viewModel: MaintenanceViewModel) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (viewModel.remoteConfig.getBoolean("ongoing_maintenance")) {
            viewModel.emitEvent(MaintenanceViewModel.OngoingMaintenanceState)
        } else {
            viewModel.setState(Init(viewModel.remoteConfig.getBoolean("loyalty_program_migration_enabled")))
        }
    }
}
