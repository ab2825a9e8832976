/*
 * Sealed base for the email step's states: InitialState and SubmittingState.
 */
package app.passwordreset.emailinput

sealed class EmailInputState
