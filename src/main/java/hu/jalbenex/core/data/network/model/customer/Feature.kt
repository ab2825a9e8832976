/*
 * Features that a FeatureFlag can switch, including an UNKNOWN constant.
 */
package hu.jalbenex.core.data.network.model.customer

enum class Feature {
    UNKNOWN,
    PARTNER_OFFERS,
    BCM,
    AGENCY_LINK,
    BADGES,
    CALBEDEX_ME,
    SUBSCRIPTIONS,
    MINIGAME
}
