/*
 * Enumerates payment card brands, with lowercase constant names as declared.
 */
package hu.jalbenex.core.data.network.model.payment

enum class CardBrand {
    mc,
    maestro,
    visa,
    amex
}
