package rewards.ui

/** Called when the personalised offers consent card's start button is tapped: opens the consent. */
interface ConsentDismissCallback : () -> Unit
