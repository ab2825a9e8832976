/*
 * Base for offer events: it passes the event name up to VisibilityEvent and gives subclasses
 * shared OfferType and Location enums, whose entry names become parameter values.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent

abstract class BaseOfferEvent(eventName: String) : VisibilityEvent(eventName) {

    @Suppress("EnumEntryName")
    enum class OfferType { coupon, reward, tier_benefit, challenge, scratch_card, subscription, partner_offer }

    @Suppress("EnumEntryName")
    enum class Location { home_screen, rewards, completed_challenges, my_subscriptions, partner_offers }
}
