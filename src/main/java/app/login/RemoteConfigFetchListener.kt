package app.login

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class RemoteConfigFetchListener(private val viewModel: MaintenanceViewModel) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        if (viewModel.remoteConfig.getBoolean("ongoing_maintenance")) {
            viewModel.emitEvent(MaintenanceViewModel.OngoingMaintenanceState)
        } else {
            viewModel.setState(MigrationState(viewModel.remoteConfig.getBoolean("loyalty_program_migration_enabled")))
        }
    }
}
