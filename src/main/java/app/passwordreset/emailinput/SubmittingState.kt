/*
 * State held while submitEmail waits for the reset request.
 */
package app.passwordreset.emailinput

object SubmittingState : EmailInputState()
