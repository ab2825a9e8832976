package app.contact

/**
 * State in which no operation is in progress.
 */
object IdleState : ContactViewState()
