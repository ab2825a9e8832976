/*
 * Lifecycle observer that acts only on ON_RESUME. It clears the tracker's record of composables
 * already logged as visible, then runs the visibility logging again for that tracker. Every other
 * event is ignored.
 */
package hitbox;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResumeObserver implements LifecycleEventObserver {

    public final HitBoxVisibilityTracker tracker;

    public ResumeObserver(HitBoxVisibilityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                {
                    // Forget what was already seen and evaluate visibility again
                    HitBoxVisibilityTracker tracker = this.tracker;
                    // The clear must happen before the logging pass, so that the pass starts from
                    // an empty record.
                    tracker.getLoggedVisibleComposables().clear();
                    HitBoxVisibilityTrackerKt.logVisibleComposables(tracker);
                    break;
                }
            default:
                break;
        }
    }
}
