/*
 * Builds a TierOverviewBinding directly from the given root view.
 */
package hu.jalbenex.core.ui.tier.overview

import android.view.View

object TierOverviewBinder : (View) -> TierOverviewBinding {
    override fun invoke(view: View) = TierOverviewBinding(view)
}
