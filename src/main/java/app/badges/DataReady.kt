/*
 * State holding the grouped, name-sorted badges that BadgeGroupLoader sets after a successful
 * fetch.
 */
package app.badges

import hu.jalbenex.core.domain.model.loyalty.BadgeGroup

data class DataReady(
    val badgeList: List<BadgeGroup>
) : BadgeState()
