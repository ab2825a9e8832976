/*
 * Declares a sealed loyalty state type whose subclasses must share this module and package.
 */
package app.loyalty

sealed class LoyaltyState
