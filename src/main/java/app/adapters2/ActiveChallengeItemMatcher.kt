/*
 * Returns true only when the given item is an ActiveChallengeItem. The list and position arguments
 * are ignored.
 */
package app.adapters2

import hu.jalbenex.core.domain.model.ActiveChallengeItem
import kotlin.jvm.functions.Function3

object ActiveChallengeItemMatcher : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return item is ActiveChallengeItem
    }
}
