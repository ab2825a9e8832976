/*
 * Lists four payment kinds, from B2B to a catch-all OTHER.
 */
package hu.jalbenex.core.data.network.model.loyalty.activity

enum class PaymentType {
    B2B,
    BANK_CARD,
    THIRD_PARTY_FLEET_CARD,
    OTHER,
}
