package agencytracking

import app.ui.nav.AgencyTrackingFragmentArgs
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingFragment
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingViewModel
import hu.jalbenex.core.ui.agency.tracking.revokeConsent

// The customer confirmed quitting in the dialog: the consent to the agency game is revoked.
class QuitAgencyGameResultListener(
    private val fragment: AgencyTrackingFragment
) : (String) -> Unit {
    override fun invoke(result: String) {
        val agencyGame = AgencyTrackingFragmentArgs.fromBundle(fragment.requireArguments()).agencyGame
        (fragment.viewModel as AgencyTrackingViewModel).revokeConsent(agencyGame)
    }
}
