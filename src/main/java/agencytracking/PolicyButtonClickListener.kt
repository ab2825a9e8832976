/*
 * Opens the agency game's privacy policy by building a new PrivacyPolicyClickListener on each
 * click, with the fragment and the game's policy URL.
 */
package agencytracking

import android.view.View
import app.ui.nav.PrivacyPolicyClickListener
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingFragment

// Opens the agency game's privacy policy.
class PolicyButtonClickListener(
    private val fragment: AgencyTrackingFragment,
    private val agencyGame: AgencyGame,
    private val flags: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When the game has no policy URL, the click does nothing.
        val url = agencyGame.agencyGame.privacyPolicyUrl ?: return
        PrivacyPolicyClickListener(fragment, url).onClick(v)
    }
}
