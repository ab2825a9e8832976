/*
 * Declares an empty class used as the module argument of LoyaltyCardIntentProvider.
 */
package app.di2

class LoyaltyCardModule
