package rewards.ui

/** Called when the personalised offers consent card is closed: hides the card. */
interface ConsentCloseCallback : () -> Unit
