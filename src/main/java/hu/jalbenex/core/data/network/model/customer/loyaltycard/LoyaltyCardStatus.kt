/*
 * Outcome categories that a loyalty card change response can report.
 */
package hu.jalbenex.core.data.network.model.customer.loyaltycard

enum class LoyaltyCardStatus {
    UNKNOWN,
    LOYALTY_CARD_CHANGED,
    LOYALTY_CARD_REACTIVATED,

}
