package app.contact

/**
 * We have just sent out a message.
 */
object SuccessState : ContactViewState()
