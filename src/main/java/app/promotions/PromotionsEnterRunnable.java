/*
 * Asks the promotions list view model's analytics manager to check hit boxes against the
 * fragment's activity when run.
 */
package app.promotions;

import hu.jalbenex.core.ui.profile.promotions.PromotionsListFragment;

public final class PromotionsEnterRunnable implements Runnable {

    public final PromotionsListFragment fragment;

    public PromotionsEnterRunnable(PromotionsListFragment promotionsListFragment) {
        this.fragment = promotionsListFragment;
    }

    @Override
    public final void run() {
        PromotionsListFragment f = fragment;
        PromotionsListViewModel listViewModel = (PromotionsListViewModel) f.getViewModel();
        // Read when the runnable runs, so it reflects the current host, or null if there is none.
        androidx.fragment.app.FragmentActivity activity = f.getActivity();
        listViewModel.getAnalyticsManager().checkHitBoxes(activity);
    }
}
