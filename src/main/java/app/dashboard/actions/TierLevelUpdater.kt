/*
 * Only the tier name changes, taken from the TierLevel's name, while the security points and the
 * rest of the cached record are copied over. When no loyalty data is cached, nothing is stored,
 * but the loading state is still updated afterwards.
 */
package app.dashboard.actions

import hu.jalbenex.core.data.network.model.loyalty.TierResponse
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.dashboard.DashboardViewModel

// Stores the given tier level in the cached loyalty member data.
class TierLevelUpdater(
    private val fragment: DashboardFragment,
    private val tierLevel: TierLevel,
) : () -> Unit {

    override fun invoke() {
        val receiver = fragment.viewModel
        val ds = receiver.persistentDataSource
        ds.getLoyaltyData()?.let {
            ds.setLoyaltyData(
                it.copy(
                    tier = TierResponse(tierLevel.name, it.tier.securityPoints),
                ),
            )
        }
        fragment.viewModel.updateLoadingState(false, false)
    }
}
