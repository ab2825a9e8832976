/*
 * Holds an earned badge and its points, Serializable for Bundle storage.
 */
package hu.jalbenex.core.ui.profile.badges.received

import hu.jalbenex.core.domain.model.loyalty.BadgeItem
import java.io.Serializable

data class ReceivedABadgeData(
    val badge: BadgeItem,
    val pointsEarned: Int,
) : Serializable
