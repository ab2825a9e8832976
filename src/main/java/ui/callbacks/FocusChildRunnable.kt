/*
 * Moves focus to the stories list item at a given position, but only if the layout manager has a
 * view there.
 */
package ui.callbacks

import com.calbedex.android_sdk.ui.view.StoriesView

class FocusChildRunnable(
    private val storiesView: StoriesView,
    private val position: Int

) : Runnable {
    override fun run() {
        val recyclerViewChild = storiesView.recycler.layoutManager?.findViewByPosition(position)
        recyclerViewChild?.requestFocus()
    }
}
