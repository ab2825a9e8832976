/*
 * Matches items that are RewardsBenefitsButtonModel; the list and position arguments are ignored.
 */
package app.adapters2

import hu.jalbenex.core.domain.model.RewardsBenefitsButtonModel

object RewardsBenefitsButtonFilter : (Any, List<Any>, Int) -> Boolean by { item, _, _ ->
    item is RewardsBenefitsButtonModel
}
