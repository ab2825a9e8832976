package app.subscription

/** A change is being sent or the data reloaded: the whole screen shows the loader. */
object FullScreenLoadingState : EditSubscriptionUiState()
