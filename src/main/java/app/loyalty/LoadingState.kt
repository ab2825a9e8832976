package app.loyalty

/**
 * Single state set before any loyalty sync network call starts.
 */
object LoadingState : LoyaltyState()
