/*
 * A Runnable that, when run, asks the rewards fragment's analytics manager to check hit boxes
 * against the fragment's current activity.
 */
package app.rewards;

import hu.jalbenex.core.ui.rewards.RewardsFragment;

public final class PostCouponsAction implements Runnable {

    public final RewardsFragment fragment;

    public PostCouponsAction(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RewardsFragment fragment = this.fragment;
        fragment.getAnalyticsManager().checkHitBoxes(fragment.getActivity());
    }
}
