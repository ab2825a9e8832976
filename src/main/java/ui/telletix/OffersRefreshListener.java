/*
 * Handles a swipe-to-refresh by calling loadOffers(true, true) on the fragment's view model. A
 * view model of any other type fails the cast with ClassCastException.
 */
package ui.telletix;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.promotions.PromotionsListViewModel;

public final class OffersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TelleTixFragment fragment;

    public OffersRefreshListener(TelleTixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        ((PromotionsListViewModel) this.fragment.getViewModel()).loadOffers(true, true);
    }
}
