package app.subscription

/** Nothing loaded yet. */
object InitialState : EditSubscriptionUiState()
