/*
 * Turns a string callback into a revoke request. When it is invoked, the fragment's view model
 * launches a RevokeAgencyGameCoroutine for the agencyGame read from the fragment's arguments.
 */
package app.ui.nav

import mvi.launchExclusive
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingFragment
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingViewModel
import hu.jalbenex.core.ui.agency.tracking.RevokeAgencyGameCoroutine

class AgencyGameRequestHandler(
    private val model: AgencyTrackingFragment
) : (String) -> Unit {
    /**
     * The string argument is ignored. The cast to AgencyTrackingViewModel and requireArguments
     * both throw if the fragment does not match.
     */
    override fun invoke(s: String) {
        (model.viewModel as AgencyTrackingViewModel).let { viewModel ->
            viewModel.launchExclusive(
                RevokeAgencyGameCoroutine(
                    viewModel,
                    AgencyTrackingFragmentArgs.fromBundle(model.requireArguments()).agencyGame
                )
            )
        }
    }
}
