/*
 * Assembles the scratch card list entry: items accepted by ScratchCardDataMatcher use the
 * scratch_list_item layout and are bound by an OfferBinder built from the tracker, location,
 * bottom margin and click callback.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.view.View
import app.analytics2.HitBoxTracker
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import fuelamount.adapter.ItemDelegate

fun createScratchCardDelegate(
    clickHelper: HitBoxTracker,
    location: BaseOfferEvent.Location,
    marginBottom: Float,
    onWheelClick: (ScratchCard, View, Int?) -> Unit
): ItemDelegate<*, *> = ItemDelegate(
    R.layout.scratch_list_item,
    ScratchCardDataMatcher,
    OfferBinder(
        clickHelper,
        location,
        marginBottom,
        onWheelClick
    )
)
