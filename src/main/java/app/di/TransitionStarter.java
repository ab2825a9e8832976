/*
 * Makes the activity host's header visible with an animated AutoTransition on the container,
 * limited to transitionTarget when one is set.
 */
package app.di;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

public final class TransitionStarter implements Runnable {
    public final ActivityHost host;

    public TransitionStarter(ActivityHost activityHost) {
        this.host = activityHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityHost activityHost = this.host;
        ViewGroup viewGroup = activityHost.container;
        AutoTransition auto = new AutoTransition();
        View view = activityHost.transitionTarget;
        if (view != null) {
            auto.addTarget(view);
        }
        // The transition starts before the visibility change so the change is captured and
        // animated; no duration is set, so the transition's default applies.
        TransitionManager.beginDelayedTransition(viewGroup, auto);
        // 0 is View.VISIBLE.
        activityHost.headerView.setVisibility(0);
    }
}
