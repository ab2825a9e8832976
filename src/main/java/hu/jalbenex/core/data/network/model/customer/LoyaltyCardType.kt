/*
 * Whether a loyalty card is physical (PLASTIC) or VIRTUAL.
 */
package hu.jalbenex.core.data.network.model.customer

enum class LoyaltyCardType {
    PLASTIC,
    VIRTUAL,
}
