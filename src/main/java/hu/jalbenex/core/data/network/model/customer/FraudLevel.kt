/*
 * Fraud levels named by colour, whose declaration order gives each constant its ordinal.
 */
package hu.jalbenex.core.data.network.model.customer

enum class FraudLevel {
    Green,
    Yellow,
    Red,
    White,
}
