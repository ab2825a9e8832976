/*
 * One callback class serves two unrelated receivers, chosen by the method code: 0 treats the
 * receiver as a DashboardFragment, and any other value treats it as a MivoFenOptionsViewModel. The
 * receiver and value must match the chosen code, or the casts throw a ClassCastException.
 */
package app.dashboard.actions

import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.dashboard.DashboardViewModel
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsViewModel
import kotlin.text.MatchResult

class DashboardMaintenanceOrPinCallback(
    private val receiver: Any,
    private val method: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (method) {
            0 -> {
                (labels@ {
                    val match = value as MatchResult
                    val fragment = receiver as DashboardFragment
                    val vm = fragment.viewModel as DashboardViewModel
                    // Marks campaigns as loaded, then asks the maintenance manager for a
                    // non-forced check that reports back to the fragment's onLoaded.
                    vm.isCampaignLoaded = true
                    fragment.maintenanceConfigManager.checkMaintenance(fragment::onLoaded, force = false)
                })()
            }
            else -> {
                (labels@ {
                    val result = value as HasPinResponse
                    val vm = receiver as MivoFenOptionsViewModel
                    // Wraps the pin response in an OnHasPinResult event emitted by the view model.
                    vm.emitEvent(
                        MivoFenOptionsViewModel.OnHasPinResult(result)
                    )
                })()
            }
        }
    }
}
