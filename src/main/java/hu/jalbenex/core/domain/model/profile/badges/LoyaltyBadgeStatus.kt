/*
 * Four loyalty badge states, UNKNOWN alongside active, inactive and expired.
 */
package hu.jalbenex.core.domain.model.profile.badges

enum class LoyaltyBadgeStatus {
    ACTIVE,
    INACTIVE,
    EXPIRED,
    UNKNOWN
}
