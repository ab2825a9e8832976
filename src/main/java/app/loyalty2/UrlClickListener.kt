/*
 * Opens the given URL in LinkHandlerActivity on click, reusing the privacy link string as the
 * screen title.
 */
package app.loyalty2

import hu.jalbenex.core.R
import android.view.View
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.ui.pwg.tracking.PrizeWinningGameTrackingFragment

internal class UrlClickListener(
    val fragment: PrizeWinningGameTrackingFragment,
    val url: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireContext().run {
            LinkHandlerActivity.start(this, url, R.string.pwg_privacy_link)
        }
    }
}
