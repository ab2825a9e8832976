package app.miletor

/** The station finder's view state. */
typealias ViewState = MileTorState
