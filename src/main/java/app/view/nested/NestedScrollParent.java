/*
 * Declares five nested-scroll callbacks; only onStartNestedScroll returns a value, a boolean, and
 * onNestedPreScroll also receives an int array.
 */
package app.view.nested;

import android.view.View;

public interface NestedScrollParent {

    void onNestedScroll(View target, int dx, int dy, int dz, int dpx, int pixels);

    boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type);

    void onNestedScrollAccepted(View child, View target, int nestedScrollAxes, int type);

    void onStopNestedScroll(View target, int type);

    void onNestedPreScroll(View target, int i, int dx, int[] ints, int j);
}
