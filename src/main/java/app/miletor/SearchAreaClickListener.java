/*
 * Handles a tap on the search-this-area control by recording an analytics event and then asking
 * the fragment to search around, with null as its argument.
 */
package app.miletor;

import android.view.View;

import hu.jalbenex.core.ui.miletor.MileTorFragment;

public final class SearchAreaClickListener implements View.OnClickListener {
    public final MileTorFragment fragment;

    public SearchAreaClickListener(final MileTorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        this.fragment.getAnalyticsManager().sendEvent("search_this_area_tap", null);
        // The event is sent before the search starts.
        this.fragment.searchAround(null);
    }
}
