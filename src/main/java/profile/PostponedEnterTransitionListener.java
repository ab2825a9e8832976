/*
 * Pre-draw hook that resumes the profile fragment's postponed enter transition when the view tree
 * is about to draw.
 */
package profile;

import android.view.ViewTreeObserver;

import hu.jalbenex.core.ui.profile.ProfileFragment;

public final class PostponedEnterTransitionListener implements ViewTreeObserver.OnPreDrawListener {
    public final ProfileFragment fragment;

    public PostponedEnterTransitionListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        this.fragment.startPostponedEnterTransition();
        // Returning true lets the pending frame draw instead of cancelling it.
        return true;
    }
}
