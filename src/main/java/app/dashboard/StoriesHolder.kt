/*
 * Wraps a stories row for stories callbacks. An empty story list hides the row's container and any
 * other list shows it, and a story tap marks the hosting MainActivity as opened from the widget.
 */
package app.dashboard

import android.view.View
import android.widget.FrameLayout
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.domain.model.dashboard.CyteZoData
import ads.model.Story

class StoriesHolder(
    private val delegate: ItemViewHolder<CyteZoData>,
    private val container: FrameLayout
) {

    fun updateVisibility(stories: List<Any>) {
        container.visibility = if (stories.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun onStoryClick(story: Story) {
        (delegate.context as? MainActivity)?.isOpenedFromWidget = true
    }
}
