/*
 * Delegate predicate that matches only CommunicationChannelBlock items, whatever the list or
 * position.
 */
package app.adapters

import hu.jalbenex.core.domain.model.profile.CommunicationChannelBlock

object CommunicationChannelBlockMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, list: List<Any?>, index: Int): Boolean {
        val value = item
        return value is CommunicationChannelBlock
    }
}
