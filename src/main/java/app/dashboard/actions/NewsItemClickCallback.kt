/*
 * Handles a tap on a news item: logs a news tap event with the item's title and position, then
 * opens the item's url through LinkHandlerActivity's launcher.
 */
package app.dashboard.actions

import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.domain.model.NewsItem
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import analytics.events.NewsTapEvent

class NewsItemClickCallback(
    private val receiver: DashboardFragment
) : (NewsItem, Int) -> Unit {
    override fun invoke(item: NewsItem, position: Int) {
        receiver.analyticsManager.logEvent(NewsTapEvent(item.title, position))
        val url = item.url
        LinkHandlerActivity.Launcher.start(receiver.requireContext(), url)
    }
}
