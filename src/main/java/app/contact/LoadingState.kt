package app.contact

/**
 * A message is being sent.
 */
object LoadingState : ContactViewState()
