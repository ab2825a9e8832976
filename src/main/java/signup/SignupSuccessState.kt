package signup

// States of the sign-up success screen.
sealed class SignupSuccessState
