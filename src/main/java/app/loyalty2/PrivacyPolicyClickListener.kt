/*
 * Opens the game's privacy policy URL in LinkHandlerActivity when the view is clicked, with the
 * privacy link string as its title.
 */
package app.loyalty2

import hu.jalbenex.core.R
import android.view.View
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import hu.jalbenex.core.ui.pwg.tracking.PrizeWinningGameTrackingFragment

internal class PrivacyPolicyClickListener(
    val fragment: PrizeWinningGameTrackingFragment,
    val data: PrizeWinningGameData
) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireContext throws if the fragment is no longer attached when the click arrives.
        fragment.requireContext().run {
            LinkHandlerActivity.start(
                context = this,
                link = data.privacyPolicyUrl,
                titleResId = R.string.pwg_privacy_link
            )
        }
    }
}
