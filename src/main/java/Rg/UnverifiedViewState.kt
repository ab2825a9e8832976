package Rg

// States of the unverified-e-mail screen: idle, or waiting for the verification check or resend.
sealed class UnverifiedViewState

object Idle : UnverifiedViewState()

object Loading : UnverifiedViewState()
