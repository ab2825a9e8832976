/*
 * Opens a URL when its view is clicked, using the tracking fragment's context. It passes the same
 * fixed integer as ViewClickListener's step 0 branch, and requireContext throws if the fragment is
 * detached.
 */
package app.ui.nav

import android.view.View
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.ui.agency.tracking.AgencyTrackingFragment

class PrivacyPolicyClickListener(
    private val model: AgencyTrackingFragment,
    private val url: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        LinkHandlerActivity.start(
            model.requireContext(), url, 2132017283
        )
    }

}
