/*
 * Serializable argument that names a badge and the points earned with it.
 */
package hu.jalbenex.core.ui.profile.badges

import java.io.Serializable

data class BadgesData(
  val loyaltyBadgeID: String,
  val pointsEarned: Int,
) : Serializable
