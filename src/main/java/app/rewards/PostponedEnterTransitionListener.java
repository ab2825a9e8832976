/*
 * Pre-draw listener that starts the rewards fragment's postponed enter transition when the view
 * tree is about to draw.
 */
package app.rewards;

import android.view.ViewTreeObserver;

import hu.jalbenex.core.ui.rewards.RewardsFragment;

public final class PostponedEnterTransitionListener implements ViewTreeObserver.OnPreDrawListener {

    public final RewardsFragment fragment;

    public PostponedEnterTransitionListener(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreDraw() {
        fragment.startPostponedEnterTransition();
        // Returning true lets the frame draw; this listener does not unregister itself.
        return true;
    }
}
