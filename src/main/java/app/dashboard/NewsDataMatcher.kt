/*
 * Matches an adapter item only when it is NewsData, ignoring list and position.
 */
package app.dashboard

import hu.jalbenex.core.domain.model.dashboard.NewsData

object NewsDataMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(p1: Any?, p2: List<Any?>, p3: Int): Boolean {
        return p1 is NewsData
    }
}
