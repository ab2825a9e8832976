/*
 * A click handler for the tier details fragment that passes a TIER_OVERVIEW screen event, with
 * null as the second argument, to navigateSafe on the fragment's nav controller.
 */
package app.tier

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ext.navigateSafe
import app.tieroverview.ScreenEvent
import hu.jalbenex.core.domain.model.ScreenName

/**
 * Opens the tier overview screen.
 */
class TierOverviewClickListener(
    val fragment: TierDetailsFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.findNavController().navigateSafe(
            ScreenEvent(ScreenName.TIER_OVERVIEW),
            null
        )
    }
}
