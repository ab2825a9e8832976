/*
 * Supplies the root view whose bounds define the visible area.
 */
package app.analytics2

import android.view.View

interface RootViewProvider {
    fun getRootView(): View?
}
