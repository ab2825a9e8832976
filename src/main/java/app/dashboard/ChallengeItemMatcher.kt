/*
 * Matches list entries that are ChallengeItem instances; the list and the position play no part.
 */
package app.dashboard

import hu.jalbenex.core.domain.model.ChallengeItem

object ChallengeItemMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean = item is ChallengeItem
}
