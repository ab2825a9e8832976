/*
 * On any click, passes the agency game from the fragment's navigation arguments to the view
 * model's submitConsent.
 */
package agencyconsent

import android.view.View
import hu.jalbenex.core.ui.agency.consent.AgencyConsentFragment

// Sends the consent to the agency game.
class ConsentClickListener(
    private val fragment: AgencyConsentFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.submitConsent(fragment.args.agencyGame)
    }
}
