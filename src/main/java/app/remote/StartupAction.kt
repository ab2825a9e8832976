/*
 * Runs as a no-argument function whose action depends on kind. A kind of 0 reads the
 * is_vodafone_oca resource through a BaseInteractor owner. Any other value shows the employee
 * benefit dialog from a DashboardFragment owner.
 */
package app.remote

import android.content.Intent
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.employee.EmployeeBenefitDialogActivity
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class StartupAction(@JvmField val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return if (kind == 0) {
            (owner as BaseInteractor).context.resources.getBoolean(R.bool.is_vodafone_oca)
        } else {
            val dashboardFragment = owner as DashboardFragment
            dashboardFragment.getMainActivity()?.let {
                // The flag is set before launching, so later calls skip the dialog, and with no
                // main activity the call only returns Unit.
                if (!it.employeeBenefitsShown) {
                    it.employeeBenefitsShown = true
                    val intent = Intent(it, EmployeeBenefitDialogActivity::class.java)
                    it.employeeBenefitsLauncher.launch(intent)
                }
            }
            Unit
        }
    }
}
