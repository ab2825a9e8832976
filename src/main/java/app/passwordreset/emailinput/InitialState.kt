/*
 * Idle state the presenter starts in and returns to after each submission.
 */
package app.passwordreset.emailinput

object InitialState : EmailInputState()
