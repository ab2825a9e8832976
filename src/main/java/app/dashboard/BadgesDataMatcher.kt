/*
 * Matches an adapter item only when it is BadgesData, ignoring list and position.
 */
package app.dashboard

import hu.jalbenex.core.domain.model.dashboard.BadgesData

object BadgesDataMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(p1: Any?, p2: List<Any?>, p3: Int): Boolean {
        return p1 is BadgesData
    }
}
