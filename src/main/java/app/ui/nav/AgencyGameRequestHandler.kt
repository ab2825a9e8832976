package app.ui.nav

import mvi.launchExclusive
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingFragment
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingViewModel
import hu.jalbenex.core.ui.agency.tracking.RevokeAgencyGameCoroutine

class AgencyGameRequestHandler(
    private val model: AgencyTrackingFragment
) : (String) -> Unit {
    override fun invoke(s: String) {
        (model.vm as AgencyTrackingViewModel).let { viewModel ->
            viewModel.launchExclusive(
                RevokeAgencyGameCoroutine(
                    viewModel,
                    model.navArgs.value.agencyGame
                )
            )
        }
    }
}
