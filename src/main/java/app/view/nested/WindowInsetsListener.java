/*
 * Single-method callback taking a view and insets data, returning insets data.
 */
package app.view.nested;

import android.view.View;

public interface WindowInsetsListener {

    WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets);
}
