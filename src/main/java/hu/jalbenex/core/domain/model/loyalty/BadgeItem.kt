/*
 * Holds one loyalty badge for the domain layer and builds it from the network response.
 * fromBadgeItemResponse copies every field across unchanged, except the consent. Its free-text
 * name becomes a BadgeConsentNeeded through fromConsentName, so an unrecognized name yields
 * UNKNOWN instead of failing.
 */
package hu.jalbenex.core.domain.model.loyalty

import app.di.AutoLoginModel
import hu.jalbenex.core.data.network.model.loyalty.badges.BadgeItemResponse
import hu.jalbenex.core.domain.model.profile.badges.LoyaltyBadgeStatus
import java.io.Serializable

/**
 * As a data class, equality, hashing and copy cover all seventeen properties, so two items
 * differing only in earned date or member badge ID are not equal.
 */
data class BadgeItem(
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
    val consentNeeded: BadgeConsentNeeded,
    val loyaltyMemberBadgeID: String?,
    val loyaltyBadgeID: String,
) : AutoLoginModel, Serializable {
    companion object {
        @JvmStatic
        fun fromBadgeItemResponse(badgeItemResponse: BadgeItemResponse): BadgeItem {
            // Nullable response fields stay nullable here; consentNeeded is never null because
            // fromConsentName always returns one of its two constants.
            return BadgeItem(
                title = badgeItemResponse.title,
                description = badgeItemResponse.description,
                image = badgeItemResponse.image,
                imageDarkMode = badgeItemResponse.imageDarkMode,
                badgeLevelThreshold = badgeItemResponse.badgeLevelThreshold,
                currentBadgeLevel = badgeItemResponse.currentBadgeLevel,
                level = badgeItemResponse.level,
                stampsNeeded = badgeItemResponse.stampsNeeded,
                endDate = badgeItemResponse.endDate,
                validity = badgeItemResponse.validity,
                badgeEarnedDate = badgeItemResponse.badgeEarnedDate,
                status = badgeItemResponse.status,
                badgeGroup = badgeItemResponse.badgeGroup,
                type = badgeItemResponse.type,
                consentNeeded = BadgeConsentNeeded.fromConsentName(badgeItemResponse.consentNeeded),
                loyaltyMemberBadgeID = badgeItemResponse.loyaltyMemberBadgeID,
                loyaltyBadgeID = badgeItemResponse.loyaltyBadgeID,
            )
        }
    }
}
