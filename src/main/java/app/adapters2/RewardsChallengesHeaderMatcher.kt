/*
 * Matches RewardsChallengesHeader items only; list and position are not consulted.
 */
package app.adapters2

import hu.jalbenex.core.domain.model.RewardsChallengesHeader

object RewardsChallengesHeaderMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int) = item is RewardsChallengesHeader
}
