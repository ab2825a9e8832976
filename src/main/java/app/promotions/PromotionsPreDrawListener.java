/*
 * Resumes the fragment's postponed enter transition just before the next draw.
 */
package app.promotions;

import android.view.ViewTreeObserver;

import hu.jalbenex.core.ui.profile.promotions.PromotionsListFragment;

public final class PromotionsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final PromotionsListFragment fragment;

    public PromotionsPreDrawListener(PromotionsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        fragment.startPostponedEnterTransition();
        // Returning true lets the pending frame draw instead of cancelling it.
        return true;
    }
}
