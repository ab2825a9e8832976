/*
 * A login view state with no fields and a single shared instance.
 */
package app.login2

object AlternateLoginAction : LoginViewState()
