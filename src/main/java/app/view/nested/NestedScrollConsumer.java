/*
 * Adds one scroll callback taking a target view, six ints and an int array.
 */
package app.view.nested;

import android.view.View;

public interface NestedScrollConsumer extends NestedScrollParent {

    void onNestedScrollConsumed(View target, int dx, int dy, int transitionDuration, int transitionDelay, int dz, int[] ints);
}
