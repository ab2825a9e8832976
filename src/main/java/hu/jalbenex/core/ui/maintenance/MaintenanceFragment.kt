/*
 * Shows a full-screen loading view while remote config is checked for maintenance, and moves to
 * onboarding once maintenance is over. Each start sets the unavailable state and fetches remote
 * config; MaintenanceCheckListener, given the view model, handles the result, and a Ready state
 * hides the loading view.
 */
package hu.jalbenex.core.ui.maintenance

import android.content.Intent
import androidx.core.view.isVisible
import app.remote.MaintenanceCheckListener
import app.maintenance.MaintenanceState
import app.maintenance.MaintenanceStateLoading
import app.maintenance.Ready as MaintenanceStateReady
import app.maintenance.MaintenanceStateUnavailable
import app.maintenance.MaintenanceViewModel
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import hu.jalbenex.core.databinding.FragmentMaintenanceBinding
import ui.base.BaseFragment

class MaintenanceFragment : BaseFragment<FragmentMaintenanceBinding, MaintenanceState, MaintenanceViewModel>(FragmentMaintenanceBinding::bind) {

    override val layoutId = R.layout.fragment_maintenance

    override fun createViewModel() = viewModel<MaintenanceViewModel>()

    override fun renderState(viewState: MaintenanceState) = when (viewState) {
        is MaintenanceStateLoading -> Unit
        is MaintenanceStateUnavailable -> binding { fullScreenLoadingView.root.isVisible = true }
        is MaintenanceStateReady -> {
            binding { fullScreenLoadingView.root.isVisible = false }
            if (viewState.maintenanceIsOver) {
                // NEW_TASK with CLEAR_TASK starts onboarding in a new task and finishes the
                // activities of the current one, so back does not return here.
                Intent(requireContext(), OnboardingActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }.also { startActivity(it) }
            }
            // Unit gives this branch the same result type as the other branches.
            Unit
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel {
            setState(MaintenanceStateUnavailable)
            remoteConfig.fetch().addOnCompleteListener(MaintenanceCheckListener(this))
        }
    }
}
