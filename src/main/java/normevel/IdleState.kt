package normevel

// No request running: the stored cards are shown.
object IdleState : CardSelectionState()
