package app.login2

/**
 * A login view state with one shared instance; LoginResultCallback sets it before raising an error
 * screen.
 */
object DefaultLoginAction : LoginViewState()
