/*
 * Single state set when fetching the member id or a sync fails.
 */
package app.loyalty

object ErrorState : LoyaltyState()
