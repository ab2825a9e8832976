package app.remote

import hu.jalbenex.core.util.analytics.event.SignOutEvent

/** Signs the customer out: ends the social sign-in sessions, clears the stored session and logs where it happened. */
interface SignOut {
    fun signOut(location: SignOutEvent.Location)
}
