package app.login2

// States of the login screen: the form, or waiting for the server.
sealed class LoginViewState
