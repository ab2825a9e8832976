package newpassword

// States of the new password screen: the form, or waiting for the server.
sealed class NewPasswordViewState
