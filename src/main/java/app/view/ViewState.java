package app.view;

import android.view.View;

/**
 * Holds a View with a flag and a counter, starting at false and 0.
 */
public final class ViewState {
    public final View view;
    public boolean flagged;
    public int count;

    public ViewState(Checkable checkable) {
        flagged = false;
        count = 0;
        // This cast throws ClassCastException unless the Checkable is also a View.
        view = (View) checkable;
    }
}
