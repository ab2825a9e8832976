package app.checklocation

// What the check location screen shows: nothing yet, the stations nearby, or a failure.
sealed class CheckLocationState
