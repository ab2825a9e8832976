/*
 * Holds one loyalty badge as decoded by a Moshi-generated adapter; non-null fields such as title,
 * badgeLevelThreshold and loyaltyBadgeID must be present and non-null, while the nullable ones may
 * be missing.
 */
package hu.jalbenex.core.data.network.model.loyalty.badges

import hu.jalbenex.core.domain.model.profile.badges.LoyaltyBadgeStatus
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class BadgeItemResponse(
    val title: String,
    val description: String,
    val image: String,
    val imageDarkMode: String,
    val badgeLevelThreshold: Int,
    val currentBadgeLevel: Int?,
    val level: Int?,
    val stampsNeeded: Int?,
    val endDate: Long?,
    val validity: Long?,
    val badgeEarnedDate: Long?,
    val status: LoyaltyBadgeStatus?,
    val badgeGroup: String,
    val type: String?,
    val consentNeeded: String,
    val loyaltyMemberBadgeID: String?,
    val loyaltyBadgeID: String,
)
