/*
 * Two shopper interaction constants: Ecommerce and ContAuth.
 */
package hu.jalbenex.core.data.network.model.payment

enum class ShopperInteraction {
    Ecommerce,
    ContAuth
}
