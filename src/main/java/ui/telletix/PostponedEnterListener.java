/*
 * Just before the next frame is drawn, resumes the fragment's postponed enter transition.
 */
package ui.telletix;

import android.view.ViewTreeObserver;

public final class PostponedEnterListener implements ViewTreeObserver.OnPreDrawListener {
    public final TelleTixFragment fragment;

    public PostponedEnterListener(TelleTixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreDraw() {
        this.fragment.startPostponedEnterTransition();
        // Returning true lets the frame draw. The listener does not remove itself, so it runs on
        // every pre-draw pass while registered.
        return true;
    }
}
