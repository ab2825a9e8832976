/*
 * Starting state, also restored after any failed change attempt.
 */
package app.password.change

object ChangePasswordStateIdle : ChangePasswordState()
