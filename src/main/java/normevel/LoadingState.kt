package normevel

// The payment methods are being fetched: the loading view is shown.
object LoadingState : CardSelectionState()
