package app.loyalty2

import hu.jalbenex.core.R
import android.view.View
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import hu.jalbenex.core.ui.pwg.tracking.PrizeWinningGameTrackingFragment

class PrivacyPolicyClickListener(
    val fragment: PrizeWinningGameTrackingFragment,
    val data: PrizeWinningGameData
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireContext().run {
            LinkHandlerActivity.start(
                context = this,
                url = data.privacyPolicyUrl,
                titleId = R.string.pwg_privacy_link
            )
        }
    }
}
